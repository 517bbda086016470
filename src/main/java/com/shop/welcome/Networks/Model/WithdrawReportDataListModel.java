/*
 * One withdrawal report row parsed by Gson from six string keys: "Id", "Request", "Charge",
 * "Status", "Withdraw" and "Date". Each field has a getter and a setter that read and write it
 * directly.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawReportDataListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Request")
    @Expose
    private String request;
    /**
     * Request, Charge and Withdraw are strings, so any arithmetic across them requires parsing and
     * null handling by the caller.
     */
    @SerializedName("Charge")
    @Expose
    private String charge;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Withdraw")
    @Expose
    private String withdraw;
    @SerializedName("Date")
    @Expose
    private String date;

    public String getId() {
        return id;
    }

    /**
     * Setters accept any value, null included, with no validation, so an edited row may no longer
     * match what the server sent.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
