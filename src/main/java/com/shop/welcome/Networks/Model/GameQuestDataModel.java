/*
 * Wraps the "games_list" array from a Gson-parsed response; getGamesList returns null if the key
 * is missing.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameQuestDataModel {

    @SerializedName("games_list")
    @Expose
    private List<GameQuestDataListModel> gamesList = null;

    public List<GameQuestDataListModel> getGamesList() {
        return gamesList;
    }

}
