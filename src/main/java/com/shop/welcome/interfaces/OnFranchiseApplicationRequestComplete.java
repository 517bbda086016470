/*
 * Franchise application request result: an untyped success object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnFranchiseApplicationRequestComplete {
    void onFranchiseApplicationRequestSuccess(Object o);
    void onFranchiseApplicationRequestError(String s);
}
