/*
 * Pairs the "error" integer with a "report" list of ProductListDataListModel rows; with no
 * setters, only Gson's reflection writes both fields.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<ProductListDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<ProductListDataListModel> getReport() {
        return report;
    }
}
