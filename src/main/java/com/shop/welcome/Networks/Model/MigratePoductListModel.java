/*
 * One element of the "products" array in MigratePoductModel, mapping "Id" and "Product_Name" to
 * strings with getters only.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MigratePoductListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Product_Name")
    @Expose
    private String productName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

}
