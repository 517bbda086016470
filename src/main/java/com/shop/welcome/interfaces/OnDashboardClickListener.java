/*
 * Callback through which a dashboard item's position is passed to its implementer.
 */
package com.shop.welcome.interfaces;

public interface OnDashboardClickListener {
    void onDashBoardItem(int position);
}
