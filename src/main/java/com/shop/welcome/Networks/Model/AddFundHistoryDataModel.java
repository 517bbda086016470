/*
 * Wraps the add-fund history reply as the lowercase error code plus the report array of rows; a
 * missing report key leaves the list null rather than empty.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddFundHistoryDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<AddFundHistoryDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public List<AddFundHistoryDataListModel> getReport() {
        return report;
    }
}
