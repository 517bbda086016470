/*
 * Holds the contact restore reply: error code, error_report message and the report list of
 * contacts, each with a setter. The default Gson leaves null fields out when serializing, and
 * setReport keeps the given list itself, so later changes to that list show through getReport.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactRestoreDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<ContactRestoreDataListModel> report = null;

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

    public List<ContactRestoreDataListModel> getReport() {
        return report;
    }

    public void setReport(List<ContactRestoreDataListModel> report) {
        this.report = report;
    }

}
