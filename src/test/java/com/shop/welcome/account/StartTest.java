/*
 * Shows that the shop front shows the login bar when logged out and the home layout after
 * TestBackend.login, starting the screen again after login so the new session is read.
 */
package com.shop.welcome.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;

import org.junit.Test;

public class StartTest extends AccountTestBase {

    @Test
    public void shopFrontShowsTheLoginBarLoggedOutAndTheHomeLayoutLoggedIn() throws Exception {
        Activity shop = start();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.loginbar_show).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.homelayout_show).getVisibility());

        TestBackend.login(context, "member1", "secret1", "member");
        // A fresh screen is started so the check covers what it shows when created with the
        // session present.
        shop = start();
        assertEquals(View.GONE, shop.findViewById(R.id.loginbar_show).getVisibility());
        assertEquals(View.VISIBLE, shop.findViewById(R.id.homelayout_show).getVisibility());
    }
}
