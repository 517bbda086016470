/*
 * Represents one entry of the "gen_info" array in GenerationDetailsDataModel, holding five strings
 * mapped from "Serial", "User", "Name", "PV" and "Rank".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerationDetailsDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("PV")
    @Expose
    private String pv;
    @SerializedName("Rank")
    @Expose
    private String rank;

    public String getSerial() {
        return serial;
    }

    public String getUser() {
        return user;
    }

    public String getName() {
        return name;
    }

    public String getPV() {
        return pv;
    }

    public String getRank() {
        return rank;
    }

}
