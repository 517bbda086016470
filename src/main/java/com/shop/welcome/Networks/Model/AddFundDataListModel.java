/*
 * Holds one add-fund option read from the keys Id, Method, Bank and Acc; all four are strings, so
 * a numeric Id in the JSON arrives as its text, such as 7 becoming "7".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFundDataListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Bank")
    @Expose
    private String bank;
    @SerializedName("Acc")
    @Expose
    private String acc;

    public String getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public String getBank() {
        return bank;
    }

    public String getAcc() {
        return acc;
    }

}
