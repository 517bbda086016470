/*
 * Answer wrapper with an error code, an error_report text and a report list of
 * InternetPakageListModel entries, all mapped by Gson and all replaceable through setters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InternetPakageModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Null until Gson finds a report key or setReport is called; the setter stores the given list
     * object itself.
     */
    @SerializedName("report")
    @Expose
    private List<InternetPakageListModel> report = null;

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

    public List<InternetPakageListModel> getReport() {
        return report;
    }

    public void setReport(List<InternetPakageListModel> report) {
        this.report = report;
    }

}
