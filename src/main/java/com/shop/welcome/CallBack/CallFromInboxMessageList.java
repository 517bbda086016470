/*
 * Receives an inbox message's ID, title, description, date and sender, in that order.
 */
package com.shop.welcome.CallBack;

public interface CallFromInboxMessageList {

    void onItemClickListner(String messageID,String messageTitle, String messageDes,String messageDate,String sender);
}
