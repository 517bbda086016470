/*
 * One "report" entry, shared by SearchModel and SendToSearchModel, mapping "User" and "Name" to
 * strings.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendToSearchDataModel {

    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("Name")
    @Expose
    private String name;

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

}
