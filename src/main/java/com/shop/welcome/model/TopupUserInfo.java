/*
 * Answer wrapper with an error code and text plus a wallet value, a limit, a maximum, a minimum
 * and a permission value, all mapped by Gson and replaceable through setters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupUserInfo {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Wallet is a boxed Double, and maximum, minimum and permission are boxed Integers, so each is
     * null when its key is missing, and unboxing one without a check throws NullPointerException.
     */
    @SerializedName("wallet")
    @Expose
    private Double wallet;
    /**
     * Limit is the only value here kept as a string, so compare it or add to it only after
     * parsing.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("maximum")
    @Expose
    private Integer maximum;
    @SerializedName("minimum")
    @Expose
    private Integer minimum;
    @SerializedName("permission")
    @Expose
    private Integer permission;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public void setErrorReport(String errorReport) {
        this.errorReport = errorReport;
    }

    public Double getWallet() {
        return wallet;
    }

    public void setWallet(Double wallet) {
        this.wallet = wallet;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public Integer getMaximum() {
        return maximum;
    }

    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
    }

    public Integer getMinimum() {
        return minimum;
    }

    public void setMinimum(Integer minimum) {
        this.minimum = minimum;
    }

    public Integer getPermission() {
        return permission;
    }

    public void setPermission(Integer permission) {
        this.permission = permission;
    }

}
