/*
 * Holds one product entry of the about-us reply; Gson matches the capitalized keys Title, Image
 * and Url case-sensitively, so lowercase keys would leave the fields null.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutUsProductListModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Url")
    @Expose
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

}
