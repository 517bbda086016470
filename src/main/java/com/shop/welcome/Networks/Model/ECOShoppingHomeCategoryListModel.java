/*
 * Holds one home-screen category read from the keys Category and Image, both strings; either stays
 * null when its key is missing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ECOShoppingHomeCategoryListModel {

    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }

}
