/*
 * Maps one element of the "games_list" array in GameQuestDataModel to seven string fields. Each
 * field is tied by @SerializedName to a capitalized JSON key and exposed through a read-only
 * getter.
 */
package com.shop.welcome.Networks.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GameQuestDataListModel {

    /**
     * Gson matches keys case-sensitively, so "Title" must match exactly; a key spelled any other
     * way leaves this field null.
     */
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Question_One")
    @Expose
    private String questionOne;
    @SerializedName("Question_Two")
    @Expose
    private String questionTwo;
    @SerializedName("Question_Three")
    @Expose
    private String questionThree;
    @SerializedName("Question_Four")
    @Expose
    private String questionFour;
    /**
     * Video and Image are kept as raw strings, and nothing here checks their form.
     */
    @SerializedName("Video")
    @Expose
    private String video;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getQuestionOne() {
        return questionOne;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionThree() {
        return questionThree;
    }

    public String getQuestionFour() {
        return questionFour;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

}
