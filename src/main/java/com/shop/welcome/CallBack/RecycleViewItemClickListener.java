/*
 * Callback whose single method receives an int position.
 */
package com.shop.welcome.CallBack;

public interface RecycleViewItemClickListener {
     void onItemClick(int position);
}
