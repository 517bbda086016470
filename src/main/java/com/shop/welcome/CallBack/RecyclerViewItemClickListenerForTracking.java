/*
 * Receives an int position plus the project name, owner and updated-by name strings.
 */
package com.shop.welcome.CallBack;

public interface RecyclerViewItemClickListenerForTracking {
    void onItemClick(int position,String projectName,String owner,String updatedByName);
}
