/*
 * Result callback with two outcomes: a parsed response object on success, or an error string.
 */
package com.shop.welcome.interfaces;

public interface OnDataParsingRequestComplete {
    void onDataParsingSuccess(Object responseObj);
    void onDataParsingError(String responseObj);
}
