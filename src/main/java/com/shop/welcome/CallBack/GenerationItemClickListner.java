/*
 * Callback whose single method receives one user code string.
 */
package com.shop.welcome.CallBack;

public interface GenerationItemClickListner {

    void onItemClickListner(String userCode);
}
