/*
 * One member row that Gson fills from the Serial, User, Name, Date and Image keys, with a getter
 * and a setter for each.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankDetailsListModel {

    /**
     * Serial is text, so if rows are sorted by it, string order puts "10" before "9".
     */
    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * Image is the string as sent; nothing here loads or checks it.
     */
    @SerializedName("Image")
    @Expose
    private String image;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
