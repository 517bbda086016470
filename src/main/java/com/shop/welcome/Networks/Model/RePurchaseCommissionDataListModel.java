/*
 * One "report" row of RePurchaseCommissionDataModel, holding "Serial", "Date", "Title", "From" and
 * "Amount" as strings.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RePurchaseCommissionDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("From")
    @Expose
    private String from;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFrom() {
        return from;
    }

    public String getAmount() {
        return amount;
    }

}
