/*
 * Gson target for a response with an "error" code, an "error_report" message, a "category" string
 * and a "report" list of HomeSpecialOfferListModel offers; all four are read-only after parsing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSpecialOfferModel {

    /**
     * Boxed Integer, so a missing "error" key yields null and unboxing it throws.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("report")
    @Expose
    private List<HomeSpecialOfferListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getCategory() {
        return category;
    }

    public List<HomeSpecialOfferListModel> getReport() {
        return report;
    }

}
