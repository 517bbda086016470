/*
 * Parses an "error" integer and a "report" list of RePurchaseCommissionDataListModel rows; the
 * list is null unless "report" is present in the JSON.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RePurchaseCommissionDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<RePurchaseCommissionDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<RePurchaseCommissionDataListModel> getReport() {
        return report;
    }

}
