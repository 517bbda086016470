/*
 * Holds one "report" list of SendToSearchDataModel entries and no error field, the same structure
 * SendToSearchModel declares.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchModel {

    @SerializedName("report")
    @Expose
    private List<SendToSearchDataModel> report = null;

    public List<SendToSearchDataModel> getReport() {
        return report;
    }
}
