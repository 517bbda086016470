/*
 * One top-up record that Gson fills from the Amount, Mobile, Status and Date keys, with every
 * value kept as the string sent.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupReportListModel {

    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Mobile is text, so a leading zero or plus in the sent value is kept as it is.
     */
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
