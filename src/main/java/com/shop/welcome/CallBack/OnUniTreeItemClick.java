/*
 * Callback whose single method receives one user ID string.
 */
package com.shop.welcome.CallBack;

public interface OnUniTreeItemClick {

    void getUniTreeItem(String userId);
}
