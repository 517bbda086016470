/*
 * One entry of NoticeDataModel's "notice" array, holding "Notice_Id", "Student_Id", "Date" and
 * "Notice" as strings.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeDataListModel {

    @SerializedName("Notice_Id")
    @Expose
    private String noticeId;
    @SerializedName("Student_Id")
    @Expose
    private String studentId;
    @SerializedName("Date")
    @Expose
    private String date;
    /**
     * This field shares the name notice with the array in NoticeDataModel, but here it is a single
     * string inside one entry.
     */
    @SerializedName("Notice")
    @Expose
    private String notice;

    public String getNoticeId() {
        return noticeId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getDate() {
        return date;
    }

    public String getNotice() {
        return notice;
    }

}
