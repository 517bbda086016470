/*
 * Holds a single product's detail reply; unlike the list models its keys are all lowercase, such
 * as title and price, and Gson matches them case-sensitively. Price, pro_price and point are
 * strings while stock is an Integer.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingProductDetailsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Null when the key is absent, so unboxing it to check stock throws NullPointerException.
     */
    @SerializedName("stock")
    @Expose
    private Integer stock;
    @SerializedName("pro_price")
    @Expose
    private String proPrice;
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("details")
    @Expose
    private String details;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public Integer getStock() {
        return stock;
    }

    public String getPro_price() {
        return proPrice;
    }

    public String getPoint() {
        return point;
    }

    public String getDetails() {
        return details;
    }

}
