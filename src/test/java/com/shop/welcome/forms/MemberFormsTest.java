/*
 * Tests the member forms menu. Cards are shown or hidden by the store's "menu_forms" flags. A card
 * starts the form screen with its FRGID. The joining card reaches an existing member through the
 * search screen. menu() waits until the withdraw card's label arrives, which marks the menu data
 * as loaded.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;
import com.shop.welcome.activity.MemberFormsActivity;
import com.shop.welcome.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class MemberFormsTest extends FormsTestBase {

    private MemberFormsActivity menu() throws InterruptedException {
        MemberFormsActivity activity = Robolectric.buildActivity(MemberFormsActivity.class).setup().get();
        TestBackend.waitUntil(() -> text(activity, R.id.txt_MemberForm_AgentWithdraw).equals("Withdraw"));
        return activity;
    }

    @Test
    public void menuShowsTheEnabledCardsAndACardOpensItsForm() throws Exception {
        JsonObject forms = TestBackend.store().data.getAsJsonObject("menu_forms");
        // "0" hides the Renew card. The finally block puts back "1" even when an assertion fails.
        forms.addProperty("Renew", "0");
        try {
            MemberFormsActivity activity = menu();
            assertEquals(View.GONE, activity.findViewById(R.id.cv_MemberForm_Renew).getVisibility());
            assertEquals("Send Money", text(activity, R.id.txt_MemberForm_FundTransfer));
                activity.findViewById(R.id.cv_MemberForm_AgentWithdraw).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MemberFormLoadActivity.class.getName(), started.getComponent().getClassName());
            // The withdraw card opens the form screen with FRGID "07".
            assertEquals("07", started.getStringExtra("FRGID"));
        } finally {
            forms.addProperty("Renew", "1");
        }
    }

    @Test
    public void joiningForAnExistingMemberPicksHimInTheSearch() throws Exception {
        MemberFormsActivity activity = menu();
        activity.findViewById(R.id.cv_MemberForm_JoiningForm).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's existing-user option starts the search for a result with request code 420.
        dialog.findViewById(R.id.lnr_ExistingUser).performClick();
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(420, search.requestCode);

        // The search screen is built from the very intent the menu started, so it gets the same
        // extras.
        SearchActivity searchActivity = Robolectric.buildActivity(SearchActivity.class, search.intent).setup().get();
        type(searchActivity, R.id.et_Search_Member, "karim");
        // Typing "karim" lists matches. Tapping the first row must set RESULT_OK.
        row(searchActivity.findViewById(R.id.rv_Search_Member), 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(searchActivity).getResultCode());

        // Hands the search result back under the original request. The menu then opens the joining
        // form with FRGID "01", USERTYPE "1" and the picked member's user name.
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchActivity).getResultIntent());
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals("01 1 member2", form.getStringExtra("FRGID") + " " + form.getStringExtra("USERTYPE") + " "
                + form.getStringExtra("USERID"));
    }
}
