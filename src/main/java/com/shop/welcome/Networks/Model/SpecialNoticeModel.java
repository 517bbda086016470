/*
 * Binds a single-notice response: an "error" code, "error_report" text, and the "notice_title" and
 * "notice_detail" strings. It has no list and no setters, so its values come only from Gson.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialNoticeModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    @SerializedName("notice_title")
    @Expose
    private String noticeTitle;
    @SerializedName("notice_detail")
    @Expose
    private String noticeDetail;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

}
