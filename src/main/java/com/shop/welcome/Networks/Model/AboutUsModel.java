/*
 * Holds the about-us reply that Gson fills by the @SerializedName keys. @Expose filters only in a
 * Gson set to require it, which GsonConverterFactory.create() in ApiUtils is not, and any key
 * missing from the reply leaves its field null.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AboutUsModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("about_us")
    @Expose
    private String aboutUs;
    /**
     * Stays null, not empty, when the reply has no products key.
     */
    @SerializedName("products")
    @Expose
    private List<AboutUsProductListModel> products = null;

    public Integer getError() {
        return error;
    }

    public String getLogo() {
        return logo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public List<AboutUsProductListModel> getProducts() {
        return products;
    }

}
