/*
 * Read-only answer pairing an error code with the report list of WithdrawAcceptListModel rows,
 * both set by Gson and read through getters.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawAcceptModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("report")
    @Expose
    private List<WithdrawAcceptListModel> report;

    public Integer getError() {
        return error;
    }

    public List<WithdrawAcceptListModel> getReport() {
        return report;
    }
}
