/*
 * Franchise info request result: an untyped object on success, a string on error.
 */
package com.shop.welcome.interfaces;

public interface OnFranchiseInfoRequestComplete {
    void onFranchiseInfoRequestSuccess(Object o);
    void onFranchiseInfoRequestError(String s);
}
