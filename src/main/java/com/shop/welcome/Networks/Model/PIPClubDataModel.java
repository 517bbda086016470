/*
 * Gson target with an "error" integer and a "report" list of PIPClubDataListModel rows; it lacks
 * the "error_report" field that several sibling models read.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PIPClubDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<PIPClubDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<PIPClubDataListModel> getReport() {
        return report;
    }

}
