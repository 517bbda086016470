/*
 * Holds a Gson-parsed response that pairs the "error" integer with the "report" array of
 * FundTransferReportDataListModel rows; both getters return the stored fields unchanged, or null
 * when a key was absent.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundTransferReportDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<FundTransferReportDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<FundTransferReportDataListModel> getReport() {
        return report;
    }
}
