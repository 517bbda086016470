/*
 * One package entry that Gson maps from the Title and Amount keys; both are kept as strings and
 * can be replaced through setters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InternetPakageListModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Amount")
    @Expose
    private String amount;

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
