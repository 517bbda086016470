/*
 * Receives a tree ID, position and name, all as strings; position is a String here, not an int.
 */
package com.shop.welcome.CallBack;

public interface RecyclerviewItemClickForEmployeeTracking {

    void onItemClick(String treeid,String position,String name);
}
