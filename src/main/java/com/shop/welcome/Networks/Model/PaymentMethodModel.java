/*
 * Binds "error", "error_report" and a "payments" array of PaymentMethodModelListModel entries. The
 * list is exposed by reference and is null when "payments" is missing from the JSON.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentMethodModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("payments")
    @Expose
    private List<PaymentMethodModelListModel> payments = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }

}
