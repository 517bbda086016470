/*
 * Answer wrapper holding an error code, an error_report text and a report array that Gson parses
 * into AdListModel entries.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * Has a getter but no setter, so only Gson sets it; it stays null if the key is missing.
     */
    @SerializedName("report")
    @Expose
    private List<AdListModel> report;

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

    public List<AdListModel> getReport() {
        return report;
    }
}
