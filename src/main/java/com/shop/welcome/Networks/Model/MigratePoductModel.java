/*
 * Parses a response whose list sits under "products" rather than "report", alongside "error" and
 * "error_report"; getProducts returns null when that key is missing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MigratePoductModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("products")
    @Expose
    private List<MigratePoductListModel> products = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MigratePoductListModel> getProducts() {
        return products;
    }

}
