/*
 * Keeps only the "error_report" string from a response; Gson ignores any other keys.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OTPMainModel {

    @SerializedName("error_report")
    @Expose
    private String errorReport;

    public String getErrorReport() {
        return errorReport;
    }

}
