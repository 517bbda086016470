/*
 * Immutable payment option built from a name, an image and an operator text, and read back through
 * getters only.
 */
package com.shop.welcome.model;

public class PaymentMethod {

    private String name;
    private int image;
    private String operator;

    public PaymentMethod(String name, int image, String operator) {
        this.name = name;
        this.image = image;
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getOperator() {
        return operator;
    }
}
