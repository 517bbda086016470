/*
 * Read-only answer holding an error code, an error_report text and three money values,
 * main_balance, shopping_balance and charge, which Gson fills and only getters expose.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OwnFundInfo {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The balances and the charge are strings, not numbers, so callers must parse them before any
     * arithmetic.
     */
    @SerializedName("main_balance")
    @Expose
    private String mainBalance;
    @SerializedName("shopping_balance")
    @Expose
    private String shoppingBalance;
    @SerializedName("charge")
    @Expose
    private String charge;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getMainBalance() {
        return mainBalance;
    }

    public String getShoppingBalance() {
        return shoppingBalance;
    }

    public String getCharge() {
        return charge;
    }
}
