/*
 * One product row in ProductListDataModel's "report" array, with six strings read from "Image",
 * "Name", "Code", "Brand", "Price" and "Point".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListDataListModel {

    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Brand")
    @Expose
    private String brand;
    /**
     * Price and Point are strings, so a caller doing arithmetic must parse them and handle null or
     * non-numeric text itself.
     */
    @SerializedName("Price")
    @Expose
    private String price;
    @SerializedName("Point")
    @Expose
    private String point;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public String getPrice() {
        return price;
    }

    public String getPoint() {
        return point;
    }

}
