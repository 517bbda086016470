/*
 * Wraps only the "notice" array; this response model has no "error" field, so it carries no error
 * status.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NoticeDataModel {

    @SerializedName("notice")
    @Expose
    private List<NoticeDataListModel> notice = null;

    public List<NoticeDataListModel> getNotice() {
        return notice;
    }

}
