/*
 * Receives a product's ID, name, price and measurement, all passed as strings.
 */
package com.shop.welcome.CallBack;

public interface ProductItemClickListener {

       void onProductItemAddListner(String productID, String productName, String price, String measurement);
}
