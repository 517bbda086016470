/*
 * Answer wrapper with an error code, an error_report text, a rate and a commission, each mapped by
 * Gson and replaceable through setters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupRateModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Rate stays text while commission is a boxed Double, which is null when the key is missing,
     * so unboxing it without a check throws NullPointerException.
     */
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("commission")
    @Expose
    private Double commission;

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

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Double getCommission() {
        return commission;
    }

    public void setCommission(Double commission) {
        this.commission = commission;
    }

}
