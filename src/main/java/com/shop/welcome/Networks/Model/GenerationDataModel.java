/*
 * Gson target for a response with an "error" integer and a "report" list of
 * GenerationDataListModel rows; when a key is absent, its field stays null.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerationDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<GenerationDataListModel> report;

    public Integer getError() {
        return error;
    }

    public List<GenerationDataListModel> getReport() {
        return report;
    }
}
