/*
 * Receives a message's ID, title, sender, description and date; here the sender comes third.
 */
package com.shop.welcome.CallBack;

public interface CallFromMessageList {
    void onItemClickListner(String messageID,String messageTitle,String sender,String messageDes,String messageDate);

}
