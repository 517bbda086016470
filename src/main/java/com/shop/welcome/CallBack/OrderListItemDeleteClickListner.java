/*
 * Callback whose single method receives one order code string.
 */
package com.shop.welcome.CallBack;

public interface OrderListItemDeleteClickListner {

    void onClick(String orderCode);
}
