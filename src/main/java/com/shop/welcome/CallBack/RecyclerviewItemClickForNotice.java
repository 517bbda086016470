/*
 * Receives a notice's ID, title and description as three strings.
 */
package com.shop.welcome.CallBack;

public interface RecyclerviewItemClickForNotice {

    void onItemClick(String id,String noticeTitle,String description);
}
