/*
 * Parses a response with "error", "error_report" and a "report" array of MailDataListModel rows.
 * OutboxDataModel uses the same row type, so code that reads one list reads the other too.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("report")
    @Expose
    private List<MailDataListModel> report = null;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public List<MailDataListModel> getReport() {
        return report;
    }
}
