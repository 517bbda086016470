/*
 * Holds one row of a withdrawal list as read from JSON. Gson fills each field from the capitalised
 * key named in its @SerializedName, and the getters and setters read and replace the values
 * unchanged.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptedWithdrawListModel {

    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Withdraw comes in as text, so any amount format the server sends is kept as written; nothing
     * here parses or checks it.
     */
    @SerializedName("Withdraw")
    @Expose
    private String withdraw;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Time")
    @Expose
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
