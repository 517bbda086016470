/*
 * Callback whose single method receives one supplier ID string.
 */
package com.shop.welcome.CallBack;

public interface CallFromSupplierDueClickListner {
    void onClickforDue(String supplieID);
}
