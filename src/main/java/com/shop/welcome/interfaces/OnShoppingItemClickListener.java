/*
 * Click callback that passes a shopping item as a single string.
 */
package com.shop.welcome.interfaces;

public interface OnShoppingItemClickListener {
    void ShoppingItemOnClick(String item);
}
