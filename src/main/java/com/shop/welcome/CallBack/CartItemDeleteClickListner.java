/*
 * Callback that receives a row's integer id together with its product code string.
 */
package com.shop.welcome.CallBack;

public interface CartItemDeleteClickListner {

    void onRowDeleteListner(int id, String productCode);
}
