/*
 * Parses an "error" code, "error_report" text, top-level "team_a" and "team_b" strings, and a
 * "report" list of TeamInfoDataListModel rows, all read-only once Gson fills them.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamInfoDataModel {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("error_report")
    @Expose
    private String errorReport;
    /**
     * The keys here are lowercase team_a and team_b, while each row uses Team_A and Team_B; Gson
     * matches case-sensitively, so the two spellings are not interchangeable.
     */
    @SerializedName("team_a")
    @Expose
    private String teamA;
    @SerializedName("team_b")
    @Expose
    private String teamB;
    @SerializedName("report")
    @Expose
    private List<TeamInfoDataListModel> report;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }

    public List<TeamInfoDataListModel> getReport() {
        return report;
    }
}
