/*
 * Holds one club report row with Serial, Date and Amount as strings; Date keeps the server's text
 * and is not parsed into a date type.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClubReportDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }
}
