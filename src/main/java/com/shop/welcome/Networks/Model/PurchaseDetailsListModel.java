/*
 * One line of PurchaseDetailsModel's "report" array, holding "Serial", "Name", "Qnt" and "Amount";
 * all four stay strings, so totals need parsing first.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseDetailsListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The field and getter keep the key's spelling, Qnt.
     */
    @SerializedName("Qnt")
    @Expose
    private String qnt;
    @SerializedName("Amount")
    @Expose
    private String amount;

    public String getSerial() {
        return serial;
    }

    public String getName() {
        return name;
    }

    public String getQnt() {
        return qnt;
    }

    public String getAmount() {
        return amount;
    }

}
