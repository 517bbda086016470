/*
 * Covers both outcomes of the login form. A good login started from the shop front must open home,
 * finish the login screen and fill the session store. A wrong password must change nothing except
 * the toast it shows. Session values are read back through a new AppSessionManager on the shared
 * context, so they reflect what the login stored and not an object held by the screen.
 */
package com.shop.welcome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.HomeActivity;
import com.shop.welcome.activity.LoginActivity;
import com.shop.welcome.store.AppSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class LoginTest extends AccountTestBase {

    @Test
    public void loginFromTheShopFrontFillsTheSessionAndOpensHome() throws Exception {
        Activity shop = start();
        shop.findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(shop, LoginActivity.class);
        type(login, R.id.et_login_userName, "member1");
        type(login, R.id.et_login_password, "secret1");
        login.findViewById(R.id.btn_login_submit).performClick();

        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
        AppSessionManager session = new AppSessionManager(context);
        Map<String, String> user = session.getUserDetails();
        assertTrue(session.isLoggedIn());
        assertEquals("1", user.get("userid"));
        assertEquals("member1", user.get("UserName"));
        assertEquals("member", user.get("UserCategory"));
        assertEquals("Nadia Rahman", user.get("userFullName"));
        // Only the start of the stored base URL is checked, so a path appended to the backend
        // address still passes.
        assertTrue(user.get("baseURL").startsWith(TestBackend.baseUrl()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        type(login, R.id.et_login_userName, "member1");
        type(login, R.id.et_login_password, "wrong");
        assertEquals("Wrong user name, password or category.", tap(login, R.id.btn_login_submit));
        // No started screen, a login screen still open and no session prove the failed attempt had
        // no side effect beyond its message.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(new AppSessionManager(context).isLoggedIn());
    }
}
