/*
 * Holds one free-game entry read from seven capitalized keys. Time and Last_Time stay plain
 * strings and are never parsed here, so any comparison of them must parse the text first, and each
 * field is null when its key is missing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeGameListDataListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Time")
    @Expose
    private String time;
    /**
     * The JSON key is Last_Time, with an underscore, mapped to lastTime.
     */
    @SerializedName("Last_Time")
    @Expose
    private String lastTime;

    public String getId() {
        return id;
    }

    public String getSerial() {
        return serial;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getLastTime() {
        return lastTime;
    }

}
