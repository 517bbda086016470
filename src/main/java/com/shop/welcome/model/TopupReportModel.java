/*
 * Answer wrapper whose report array Gson parses into TopupReportListModel records beside an error
 * code; both can also be replaced through setters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopupReportModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    /**
     * Null when the answer has no report key, so check it before iterating.
     */
    @SerializedName("report")
    @Expose
    private List<TopupReportListModel> report = null;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public List<TopupReportListModel> getReport() {
        return report;
    }

    public void setReport(List<TopupReportListModel> report) {
        this.report = report;
    }

}
