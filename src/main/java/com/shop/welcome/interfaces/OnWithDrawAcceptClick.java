/*
 * Listener hook that hands over a withdraw acceptance's message and PIN string.
 */
package com.shop.welcome.interfaces;

public interface OnWithDrawAcceptClick {
    void getWithDrawAcceptItem(String message, String pinNumber);

}
