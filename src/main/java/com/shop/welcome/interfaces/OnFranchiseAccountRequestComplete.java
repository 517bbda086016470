/*
 * Franchise account request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnFranchiseAccountRequestComplete {
    void onFranchiseAccountRequestSuccess(Object o);
    void onFranchiseAccountRequestError(String s);
}
