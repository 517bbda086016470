/*
 * One income row that Gson fills from the Date, User, Title and Amount keys; every value,
 * including the amount, is kept as the raw string from the JSON.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IncomeDetailsListModel {

    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * Amount is text, so sums or comparisons need the caller to parse it; a missing key leaves it
     * null.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
