/*
 * Holds an image, a title and a code given to the constructor. Image and title can be replaced
 * later, but code has only a getter and stays as constructed.
 */
package com.shop.welcome.model;

public class FlagModel {

    private int image;
    private String title;
    private String code;

    public FlagModel(int image, String title, String code) {
        this.image = image;
        this.title = title;
        this.code = code;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }
}
