/*
 * Plain mutable holder for one emergency contact entry: an integer id, a user name and a phone
 * number. Each is read and written through its own getter and setter, with no validation or
 * defaults beyond Java's zero and null.
 */
package com.shop.welcome.model;

public class EmergencyNumberModel {

    private int tID;
    private String tUserName;
    private String tUserPhoneNumber;

    public int gettID() {
        return tID;
    }

    public void settID(int tID) {
        this.tID = tID;
    }

    public String gettUserName() {
        return tUserName;
    }

    public void settUserName(String tUserName) {
        this.tUserName = tUserName;
    }

    public String gettUserPhoneNumber() {
        return tUserPhoneNumber;
    }

    public void settUserPhoneNumber(String tUserPhoneNumber) {
        this.tUserPhoneNumber = tUserPhoneNumber;
    }
}
