/*
 * Holds the blood-request list reply: an error code, an error_report message and the blood_list
 * array. Any key absent from a reply leaves its field null, blood_list included.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BloodRequstDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("blood_list")
    @Expose
    private List<BloodRequstDataListModel> bloodList = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<BloodRequstDataListModel> getBloodList() {
        return bloodList;
    }

}
