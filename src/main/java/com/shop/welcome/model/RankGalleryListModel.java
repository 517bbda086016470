/*
 * One gallery entry read from the Rank and Member keys. Both are strings as sent, so any number in
 * member must be parsed before use.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankGalleryListModel {

    @SerializedName("Rank")
    @Expose
    private String rank;
    @SerializedName("Member")
    @Expose
    private String member;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

}
