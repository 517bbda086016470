/*
 * Tests the joining form, FRGID "01". It is opened either for a new member (USERTYPE "0") or for
 * an existing one (USERTYPE "1" with his user name). register() funds member1's main wallet and
 * waits for the product list before any typing. place() fills the user name, referrer and
 * placement, waiting for the lookup each field triggers. Results are checked in the store and by
 * logging the new position in. The first test also shows joining cost member1 500 of the 2000 set.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JoiningFormTest extends FormsTestBase {

    private MemberFormLoadActivity register(String userType, String userId) throws InterruptedException {
        // A known balance of 2000 lets the fee be checked: it drops to 1500 after joining.
        setWallet("1", "main", 2000);
        Intent intent = new Intent(context, MemberFormLoadActivity.class).putExtra("FRGID", "01")
                .putExtra("USERTYPE", userType).putExtra("USERID", userId);
        MemberFormLoadActivity activity = Robolectric.buildActivity(MemberFormLoadActivity.class, intent).setup().get();
        // Typing before the three product entries load would race the form's own loading.
        waitItems(activity.findViewById(R.id.spnr_Join_ProductList), 3);
        return activity;
    }

    private void place(MemberFormLoadActivity activity, String user, String placement) throws InterruptedException {
        type(activity, R.id.et_Join_User, user);
        type(activity, R.id.et_Join_RefferalID, "member2");
        // The referrer lookup must show the referrer's full name before the placement is typed.
        waitText(activity, R.id.tv_Join_RefferalIDSuggest, "Karim Hossain");
        type(activity, R.id.et_Join_PlacementUserID, placement);
        // At least one free side must be listed under the placement user before the form can be
        // sent.
        waitItems(activity.findViewById(R.id.spnr_Join_PlacementHand), 1);
    }

    @Test
    public void newMemberJoinsWithCheckedFieldsAndCanLogIn() throws Exception {
        MemberFormLoadActivity activity = register("0", "0");
        place(activity, "rubel01", "member2");
        waitText(activity, R.id.tv_Join_UserSuggest, "Available");
        Spinner thana = activity.findViewById(R.id.spnr_Join_Thana);
        // Entry 1 of the thana list is the one that ends up in the stored address.
        waitItems(thana, 2);
        select(thana, 1);
        type(activity, R.id.et_Join_UserEmail, "rubel@welcome-shop.test");
        type(activity, R.id.et_Join_UserFullName, "Rubel Mia");
        type(activity, R.id.et_Join_UserPhoneNumber, "01711000099");
        select(activity.findViewById(R.id.spnr_Join_userGender), 1);
        type(activity, R.id.et_Join_UserPassword, "rubelpass");
        type(activity, R.id.et_Join_RePassword, "rubelpass");
        // The image button starts a picker for a result. The test answers it with a file URI to a
        // three-byte temp file, so submit has a photo to upload. The photo is stored under the
        // user name.
        activity.findViewById(R.id.chose_image).performClick();
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        assertTrue(tap(activity, R.id.btn_Join_Submit).startsWith("Registration done"));
        assertTrue(activity.isFinishing());
        TestBackend.login(context, "rubel01", "rubelpass", "member");
        JsonObject joined = memberNamed("rubel01");
        // Sponsor and placement are both 2 because member2 was both referrer and placement user,
        // and both are stored by id.
        assertEquals("Rubel Mia / 2 / 2 / Dhanmondi / Male / photos/rubel01.jpg", joined.get("full_name").getAsString() + " / "
                + joined.get("sponsor") + " / " + joined.get("placement") + " / " + joined.get("address").getAsString() + " / " + joined.get("gender").getAsString()
                + " / " + joined.get("photo").getAsString());
        assertEquals(1500, wallet("1", "main"), 0.001);
    }

    @Test
    public void existingMemberGetsANewPositionWithHisOwnDetails() throws Exception {
        MemberFormLoadActivity activity = register("1", "member2");
        // For an existing member, email and country are hidden, since his details come from his
        // own record.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_Join_UserEmail).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnr_Join_Country).getVisibility());
        place(activity, "karim02", "member2");
        assertTrue(tap(activity, R.id.btn_Join_Submit).startsWith("Registration done"));
        // The new position logs in with the existing member's password and carries his full name.
        TestBackend.login(context, "karim02", "secret2", "member");
        assertEquals("Karim Hossain", memberNamed("karim02").get("full_name").getAsString());
    }

    @Test
    public void takenNamesFullPlacementsAndUnequalPasswordsAreRefused() throws Exception {
        MemberFormLoadActivity activity = register("0", "0");
        type(activity, R.id.et_Join_User, "member3");
        // A taken user name and a placement user with no free side are each rejected by their
        // lookup text.
        waitText(activity, R.id.tv_Join_UserSuggest, "Already taken, try another");
        type(activity, R.id.et_Join_PlacementUserID, "member1");
        waitText(activity, R.id.tv_Join_PlacementUserSuggest, "No free position under member1");
        place(activity, "salma02", "member3");
        type(activity, R.id.et_Join_UserPassword, "one");
        type(activity, R.id.et_Join_RePassword, "two");
        // Unequal passwords are refused before anything is stored, so no member named "salma02"
        // exists.
        assertEquals("Passwords do not match.", tap(activity, R.id.btn_Join_Submit));
        assertNull(memberNamed("salma02"));
    }
}
