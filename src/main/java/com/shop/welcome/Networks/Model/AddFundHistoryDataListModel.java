/*
 * Holds one row of the add-fund history, read from capitalized keys; every field is a String, so
 * Gson turns a JSON number like 500 into "500" and callers must parse Amount themselves.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFundHistoryDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Named Trans_Number in the JSON, with the underscore and both capitals.
     */
    @SerializedName("Trans_Number")
    @Expose
    private String transNumber;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getMethod() {
        return method;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransNumber() {
        return transNumber;
    }

    public String getStatus() {
        return status;
    }
}
