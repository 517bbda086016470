/*
 * One element of TeamInfoDataModel's "report" array, holding the "Title", "Team_A" and "Team_B"
 * strings; these keys differ in case from the outer model's lowercase "team_a" and "team_b".
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamInfoDataListModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Team_A")
    @Expose
    private String teamA;
    @SerializedName("Team_B")
    @Expose
    private String teamB;

    public String getTitle() {
        return title;
    }

    public String getTeamA() {
        return teamA;
    }

    public String getTeamB() {
        return teamB;
    }
}
