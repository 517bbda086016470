/*
 * Gson target for one row of a matching report, mapping the keys "Serial", "Matching", "Date",
 * "Per_Matching" and "Amount" to String fields.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class MatchingReportDataListModel {

    /**
     * Serial arrives as text, so sorting on it puts "10" before "9" unless it is parsed first.
     */
    @SerializedName("Serial")
    private String serial;
    @SerializedName("Matching")
    private String matching;
    /**
     * The date is kept exactly as the server formats it; nothing here parses it.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Per_Matching")
    private String perMatching;
    @SerializedName("Amount")
    private String amount;

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPerMatching() {
        return perMatching;
    }

    public void setPerMatching(String perMatching) {
        this.perMatching = perMatching;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

}
