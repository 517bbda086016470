/*
 * Holds one "report" row of GenerationDataModel as three strings read from the "Serial",
 * "Generation" and "Person" keys; the values stay text, so any numeric use needs parsing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerationDataListModel {

    @SerializedName("Serial")
    @Expose
    private String serial;
    @SerializedName("Generation")
    @Expose
    private String generation;
    @SerializedName("Person")
    @Expose
    private String person;

    public String getSerial() {
        return serial;
    }

    public String getGeneration() {
        return generation;
    }

    public String getPerson() {
        return person;
    }
}
