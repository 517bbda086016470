/*
 * Gson target with an "error" integer and a "report" list of PurchaseListDataListModel rows; it
 * reads no "error_report" field, so that key is ignored if present.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseListDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<PurchaseListDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<PurchaseListDataListModel> getReport() {
        return report;
    }
}
