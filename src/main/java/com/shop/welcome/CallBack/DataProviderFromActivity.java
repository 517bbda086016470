/*
 * Supplies the user ID, placement ID, placement hand and user type as strings.
 */
package com.shop.welcome.CallBack;

public interface DataProviderFromActivity {

    String getUserID();
    String getUserPlacementID();
    String getUserPlacementHand();
    String getUserType();

}
