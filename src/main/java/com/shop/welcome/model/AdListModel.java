/*
 * One ad entry that Gson reads from the Id, Url, Title and Bonus keys. Id and url have only
 * getters, so after parsing only title and bonus can be replaced.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdListModel {

    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Url")
    @Expose
    private String url;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Bonus")
    @Expose
    private String bonus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
