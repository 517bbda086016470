/*
 * Special offer request result, where success also carries the category name string.
 */
package com.shop.welcome.interfaces;

public interface OnHomeSpecialOfferRequestComplete {
    void onHomeSpecialOfferRequestSuccess(Object o,String categoryName);
    void onHomeSpecialOfferRequestError(String s);
}
