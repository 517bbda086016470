/*
 * Plain holder for one cart row: a local SQLite row ID plus product ID, name, image, price,
 * quantity, point, size, color and special price. It carries no Gson annotations. Every value
 * except the row ID is kept as a String, so any arithmetic on price, quantity or point needs the
 * caller to parse it first.
 */
package com.shop.welcome.Networks.Model;

public class EcoCartListModel {

     /**
      * Stays 0, the int default, when the second constructor is used. It only identifies a stored
      * row when set through the first constructor or the setter.
      */
     private int SQLiteEcoCartId;
    private String ecoCartProductId;
    private String ecoCartProductName;
    private String ecoCartProductImage;
    private String ecoCartProductPrice;
    /**
     * Kept as a String, so a value such as "2" must be parsed before it can be multiplied by a
     * price.
     */
    private String quantity;
    private String point;
    private String size;
    private String color;
    /**
     * Held separately from ecoCartProductPrice; nothing in this class chooses between the two.
     */
    private String specialPrice;

    /**
     * Builds a row that already has its SQLite ID, assigning all ten fields in parameter order.
     */
    public EcoCartListModel(int SQLiteEcoCartId, String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    /**
     * Takes the same fields as the first constructor but without the ID; SQLiteEcoCartId stays 0
     * until setSQLiteEcoCartId is called.
     */
    public EcoCartListModel(String ecoCartProductId, String ecoCartProductName, String ecoCartProductImage, String ecoCartProductPrice, String quantity, String point, String size, String color, String specialPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.ecoCartProductName = ecoCartProductName;
        this.ecoCartProductImage = ecoCartProductImage;
        this.ecoCartProductPrice = ecoCartProductPrice;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
    }

    public int getSQLiteEcoCartId() {
        return SQLiteEcoCartId;
    }

    public void setSQLiteEcoCartId(int SQLiteEcoCartId) {
        this.SQLiteEcoCartId = SQLiteEcoCartId;
    }

    public String getEcoCartProductId() {
        return ecoCartProductId;
    }

    public void setEcoCartProductId(String ecoCartProductId) {
        this.ecoCartProductId = ecoCartProductId;
    }

    public String getEcoCartProductName() {
        return ecoCartProductName;
    }

    public void setEcoCartProductName(String ecoCartProductName) {
        this.ecoCartProductName = ecoCartProductName;
    }

    public String getEcoCartProductImage() {
        return ecoCartProductImage;
    }

    public void setEcoCartProductImage(String ecoCartProductImage) {
        this.ecoCartProductImage = ecoCartProductImage;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }

    public void setEcoCartProductPrice(String ecoCartProductPrice) {
        this.ecoCartProductPrice = ecoCartProductPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
