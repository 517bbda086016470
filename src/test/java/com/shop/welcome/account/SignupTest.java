/*
 * Walks free registration from the login screen. It picks the first package and fills the personal
 * fields, then checks that the placement lookup first rejects an unknown user and then loads the
 * team choices for a known one. After submit, the created member is read straight from the store
 * to check package, phone, placement and side. Finally the new member logs in.
 */
package com.shop.welcome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.FreeRegistration.SignupActivity;
import com.shop.welcome.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignupTest extends AccountTestBase {

    @Test
    public void placementLookupFillsTheTeamsAndSubmitCreatesAMemberWhoCanLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(context, LoginActivity.class)).setup().get();
        login.findViewById(R.id.tv_login_signup).performClick();
        SignupActivity signup = next(login, SignupActivity.class);
        RadioGroup packages = signup.findViewById(R.id.radioGroup);
        // The first radio button is the package the store later holds as "Basic".
        packages.getChildAt(0).performClick();
        type(signup, R.id.et_Join_User, "newbie");
        type(signup, R.id.et_Join_UserFullName, "Nabil Hasan");
        type(signup, R.id.et_Join_UserPhoneNumber, "01711000999");
        type(signup, R.id.et_Join_UserEmail, "nabil@welcome-shop.test");
        ((Spinner) signup.findViewById(R.id.spnr_Join_userGender)).setSelection(1);
        TextView status = signup.findViewById(R.id.tv_Join_PlacementUserSuggest);
        type(signup, R.id.et_Join_PlacementUserID, "nobody");
        // The placement lookup answers asynchronously, so the status text is polled rather than
        // read right after typing.
        TestBackend.waitUntil(() -> status.getText().toString().equals("try another"));
        type(signup, R.id.et_Join_PlacementUserID, "member2");
        Spinner teams = signup.findViewById(R.id.spnr_Join_PlacementHand);
        // Three team entries are expected. Entry 2, "Team B", is what ends up stored as hand "B".
        TestBackend.waitUntil(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 3);
        assertEquals("OK", status.getText().toString());
        assertEquals("Team B", teams.getAdapter().getItem(2));
        teams.setSelection(2);
        // Idling the main looper lets the selection listener run before the passwords are typed
        // and the form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        type(signup, R.id.et_Join_UserPassword, "newpass");
        type(signup, R.id.et_Join_RePassword, "newpass");

        assertTrue(tap(signup, R.id.btn_Join_Submit).startsWith("Welcome, newbie."));
        assertTrue(signup.isFinishing());
        JsonObject member = null;
        // Keeps the last row whose user name is "newbie". If none matches, member stays null and
        // the next assertion throws.
        for (JsonElement row : TestBackend.store().list("members")) {
            member = row.getAsJsonObject().get("user_name").getAsString().equals("newbie") ? row.getAsJsonObject() : member;
        }
        assertEquals("Basic", member.get("type").getAsString());
        assertEquals("01711000999", member.get("phone").getAsString());
        // The placement typed was "member2" but 2 is stored, so placement is kept as the member
        // id, not the user name.
        assertEquals(2, member.get("placement").getAsInt());
        assertEquals("B", member.get("hand").getAsString());
        TestBackend.login(context, "newbie", "newpass", "member");
    }
}
