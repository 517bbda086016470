/*
 * One search hit from ProductSearchModel's "report" array. It holds the "Code", "Name", "Brand"
 * and "Price" strings, a subset of the keys ProductListDataListModel reads, without "Image" or
 * "Point".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSearchListModel {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("Price")
    @Expose
    private String price;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

}
