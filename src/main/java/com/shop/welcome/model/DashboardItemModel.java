/*
 * Immutable dashboard tile: the constructor fixes its image, title, id and color, and only getters
 * are offered, so a changed tile needs a new instance.
 */
package com.shop.welcome.model;

public class DashboardItemModel {

    private int dashImage;
    private String title;
    private int id;
    private int color;

    public DashboardItemModel(int dashImage, String title, int id, int color) {
        this.dashImage = dashImage;
        this.title = title;
        this.id = id;
        this.color = color;
    }

    public int getDashImage() {
        return dashImage;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    public int getColor() {
        return color;
    }
}
