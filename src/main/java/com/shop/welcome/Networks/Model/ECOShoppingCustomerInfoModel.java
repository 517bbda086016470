/*
 * Holds the customer info reply with error, error_report and userid; userid is a String, so a
 * numeric id sent as a JSON number arrives as its digits, such as 42 as "42".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingCustomerInfoModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("userid")
    @Expose
    private String userid;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getUserid() {
        return userid;
    }

}
