/*
 * Click callback that carries two strings, an info value and an id.
 */
package com.shop.welcome.interfaces;

public interface OnTSNFApplyClickListener {
    void tsnfApplyInfo(String info,String id);
}
