/*
 * One element of the "payments" array, mapping the "Method" and "Acc" keys to strings that the
 * getters return unchanged.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodModelListModel {

    @SerializedName("Method")
    @Expose
    private String method;
    @SerializedName("Acc")
    @Expose
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }

}
