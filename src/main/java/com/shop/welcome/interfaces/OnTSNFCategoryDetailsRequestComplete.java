/*
 * TSNF category details request result: an untyped object or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnTSNFCategoryDetailsRequestComplete {
    void onTSNFCategoryDetailsRequestSuccess(Object o);
    void onTSNFCategoryDetailsRequestError(String s);
}
