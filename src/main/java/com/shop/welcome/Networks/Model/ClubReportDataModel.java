/*
 * Pairs the club report's error code with its report rows; each field stays null unless Gson finds
 * its key.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubReportDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<ClubReportDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<ClubReportDataListModel> getReport() {
        return report;
    }

}
