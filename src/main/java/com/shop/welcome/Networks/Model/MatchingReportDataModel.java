/*
 * Gson target for a matching report response: an error code and its text, two carry counts, a
 * rest-matching value and the list of MatchingReportDataListModel rows.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchingReportDataModel {

    @SerializedName("error")
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;
    /**
     * Boxed Integer, so a missing "a_carry" key yields null, and unboxing that to int would throw
     * NullPointerException.
     */
    @SerializedName("a_carry")
    private Integer aCarry;
    @SerializedName("b_carry")
    private Integer bCarry;
    /**
     * Held as a String, unlike the two carries, which are Integers.
     */
    @SerializedName("rest_matching")
    private String restMatching;
    /**
     * Null, not an empty list, when the response omits "report", so callers must check it before
     * iterating.
     */
    @SerializedName("report")
    private List<MatchingReportDataListModel> report = null;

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

    public Integer getACarry() {
        return aCarry;
    }

    public void setACarry(Integer aCarry) {
        this.aCarry = aCarry;
    }

    public Integer getBCarry() {
        return bCarry;
    }

    public void setBCarry(Integer bCarry) {
        this.bCarry = bCarry;
    }

    public String getRestMatching() {
        return restMatching;
    }

    public void setRestMatching(String restMatching) {
        this.restMatching = restMatching;
    }

    public List<MatchingReportDataListModel> getReport() {
        return report;
    }

    public void setReport(List<MatchingReportDataListModel> report) {
        this.report = report;
    }

}
