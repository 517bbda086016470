/*
 * Holds one employee entry read from the keys Id, Name and Who; the fields are private strings
 * with no setters, so only Gson's reflection sets them.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeListDataModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Who")
    @Expose
    private String who;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWho() {
        return who;
    }

}
