/*
 * Binds the "error" integer and the "gen_info" array of GenerationDetailsDataListModel from a JSON
 * response; the list starts null and stays null when "gen_info" is absent.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenerationDetailsDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("gen_info")
    @Expose
    private List<GenerationDetailsDataListModel> genInfo = null;

    public Integer getError() {
        return error;
    }

    public List<GenerationDetailsDataListModel> getGenInfo() {
        return genInfo;
    }

}
