/*
 * One row of a sales list that Gson fills from eight capitalised keys, with a getter and a setter
 * per field and every value held as the string the JSON gave.
 */
package com.shop.welcome.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesTreeModel {

    @SerializedName("User")
    @Expose
    private String user;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Sales is text, so totals or comparisons need the caller to parse it first.
     */
    @SerializedName("Sales")
    @Expose
    private String sales;
    @SerializedName("Rank")
    @Expose
    private String rank;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Join is kept as text; no date parsing happens here.
     */
    @SerializedName("Join")
    @Expose
    private String join;
    @SerializedName("Refer")
    @Expose
    private String refer;
    /**
     * Maps the underscored key Sub_Id, the one key here that is not a single word. The field can
     * be renamed, but the annotation must keep that spelling.
     */
    @SerializedName("Sub_Id")
    @Expose
    private String subId;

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

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getJoin() {
        return join;
    }

    public void setJoin(String join) {
        this.join = join;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

}
