/*
 * Holds one fund-transfer row read from Serial, From, Date, To and Amount; the JSON keys From and
 * To map to the fields from and to, and Amount stays a String, so a number like 250 arrives as
 * "250" for callers to parse.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundTransferReportDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("From")
    @Expose
    private String from;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("To")
    @Expose
    private String to;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getFrom() {
        return from;
    }

    public String getDate() {
        return date;
    }

    public String getTo() {
        return to;
    }

    public String getAmount() {
        return amount;
    }

}
