/*
 * One element of MemberAdminDataModel's "report" array, carrying the "Id", "Name", "Who" and
 * "Image" strings exactly as the JSON gives them.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAdminDataListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Who is an unconstrained string; nothing here limits its values.
     */
    @SerializedName("Who")
    @Expose
    private String who;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }

    public String getImage() {
        return image;
    }

}
