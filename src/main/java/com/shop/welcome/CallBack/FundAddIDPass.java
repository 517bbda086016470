/*
 * Callback whose single method receives a fund method ID string.
 */
package com.shop.welcome.CallBack;

public interface FundAddIDPass {
    void onFundMethodIDPass(String fundMethodId);
}
