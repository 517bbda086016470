/*
 * One row of PurchaseListDataModel's "report" array, with "Serial", "Date", "Unit", "Amount" and
 * "Voucher" as strings.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseListDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Unit")
    @Expose
    private String unit;
    @SerializedName("Amount")
    @Expose
    private String amount;
    /**
     * Voucher is held as an opaque string; nothing here links it to PurchaseDetailsModel or any
     * other type.
     */
    @SerializedName("Voucher")
    @Expose
    private String voucher;

    public String getSerial() {
        return serial;
    }

    public String getDate() {
        return date;
    }

    public String getUnit() {
        return unit;
    }

    public String getAmount() {
        return amount;
    }

    public String getVoucher() {
        return voucher;
    }

}
