/*
 * Gson target for a fund response: an integer error code, an error report text, an untyped report
 * list and a list of AddFundDataListModel payments. Each field is filled from the JSON key named
 * in its @SerializedName.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFundDataModel {

    /**
     * Boxed Integer, so a response without this key leaves it null rather than 0.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Elements are typed as Object, so Gson fills this list with generic maps, lists, strings,
     * Double numbers or booleans.
     */
    @SerializedName("report")
    @Expose
    private List<Object> report = null;
    @SerializedName("payments")
    @Expose
    private List<AddFundDataListModel> payments = null;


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

    public List<Object> getReport() {
        return report;
    }

    public void setReport(List<Object> report) {
        this.report = report;
    }

    public List<AddFundDataListModel> getPayments() {
        return payments;
    }

    public void setPayments(List<AddFundDataListModel> payments) {
        this.payments = payments;
    }

}
