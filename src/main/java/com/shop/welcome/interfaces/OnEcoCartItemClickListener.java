/*
 * Cart callbacks that update an item's quantity, remove one item by position and report the total
 * price as a string.
 */
package com.shop.welcome.interfaces;

import com.shop.welcome.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void updateEcoCartQty(EcoCartListModel ecoCartListModel);
    void removeSingleEcoCart(int position);
    void setTotalPrice(String price);
}
