/*
 * Exercises the mail screens reached through the forms host with FRGID 32: openMessages logs in
 * member1 and builds that host before each test, and both tests read its inbox or outbox
 * RecyclerViews. The inbox test checks that an unread mail is bold, opens as a dialog with sender,
 * receiver and body, and turns normal once read. The compose test is refused while no receiver is
 * chosen, then sends to a chosen admin, checks the stored record's ids and categories, and finds
 * the new mail first in the outbox.
 */
package com.shop.welcome.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.ComposeMailActivity;
import com.shop.welcome.activity.MemberFormLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * openMessages rebuilds this host before each test, so each test gets a fresh screen.
     */
    private MemberFormLoadActivity messages;

    @Before
    public void openMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.login(app, "member1", "secret1", "member");
        messages = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(app, MemberFormLoadActivity.class).putExtra("FRGID", "32")).setup().get();
    }

    /**
     * Lays the list out at 1000 by 2000 on every call so that rows bound again after a change are
     * seen; position indexes attached children, not adapter positions.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void inboxMailOpensWithItsDetailsAndIsMarkedRead() throws Exception {
        RecyclerView inbox = messages.findViewById(R.id.recycler_view_for_inbox);
        // member1 has two inbox mails; row 0 is the one checked.
        TestBackend.waitUntil(() -> inbox.getAdapter().getItemCount() == 2);
        TextView title = row(inbox, 0, R.id.txt_rowMail_Title);
        assertEquals("Payout schedule", title.getText().toString());
        assertEquals("Accounts Office", row(inbox, 0, R.id.txt_rowMail_Name).getText().toString());
        // Before the mail is opened its title is bold.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());

        inbox.getChildAt(0).performClick();
        // Both checks are needed: a dialog must exist and be showing before its message view is
        // read.
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView details = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // From and To are separated by a newline in the message text, and the body comes at the
        // end.
        assertTrue(details.getText().toString().contains("From: Accounts Office\nTo: Nadia Rahman"));
        assertTrue(details.getText().toString().endsWith("Cash-outs are paid every Sunday and Wednesday."));
        // Each poll lays the list out again and re-reads row 0 until its title turns NORMAL.
        TestBackend.waitUntil(() -> row(inbox, 0, R.id.txt_rowMail_Title).getTypeface().getStyle() == Typeface.NORMAL);
    }

    @Test
    public void composedMailGoesToTheChosenAdminAndShowsInTheOutbox() throws Exception {
        messages.findViewById(R.id.fab_compose_mail).performClick();
        ComposeMailActivity compose = Robolectric.buildActivity(ComposeMailActivity.class,
                shadowOf(messages).getNextStartedActivity()).setup().get();
        ((EditText) compose.findViewById(R.id.et_composeMail_Subject)).setText("Cash-out delay");
        ((EditText) compose.findViewById(R.id.et_composeMail_body)).setText("My cash-out of Sunday is not paid yet.");
        // Sending with no receiver chosen is refused with a toast and leaves the compose screen
        // open.
        shadowOf(compose).clickMenuItem(R.id.action_sendMail);
        TestBackend.waitUntil(() -> "Choose a receiver.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(compose.isFinishing());

        compose.findViewById(R.id.btn_composeMail_AdminList).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog admins = ShadowDialog.getLatestDialog();
        // The admin dialog's RecyclerView is reached as the grandparent of a row's name view
        // rather than by an id.
        RecyclerView adminList = (RecyclerView) admins.findViewById(R.id.tv_row_MemberAdminList_Name).getParent().getParent();
        for (int i = 0; i < adminList.getAdapter().getItemCount(); i++) {
            // Clicks the row whose text is "Name: Support Desk"; the send-to field then shows the
            // name without the "Name: " prefix.
            if (row(adminList, i, R.id.tv_row_MemberAdminList_Name).getText().toString().equals("Name: Support Desk")) {
                adminList.getChildAt(i).performClick();
            }
        }
        assertEquals("Support Desk", ((TextView) compose.findViewById(R.id.txt_composeMail_SendTo)).getText().toString());
        // Choosing an admin closes the dialog.
        assertFalse(admins.isShowing());
        shadowOf(compose).clickMenuItem(R.id.action_sendMail);
        // Sending finishes the compose screen, and the toast is read only after that.
        TestBackend.waitUntil(compose::isFinishing);
        assertEquals("Mail sent.", ShadowToast.getTextOfLatestToast());
        JsonArray mails = TestBackend.store().list("mails");
        // The last mail in the store is the one just sent.
        JsonObject sent = mails.get(mails.size() - 1).getAsJsonObject();
        // Formed as receiver id/category, then sender id/category: admin 101 receives from member
        // 1.
        assertEquals("101/admin from 1/member", sent.get("receiver_id").getAsString() + "/" + sent.get("receiver_category").getAsString()
                + " from " + sent.get("sender_id").getAsString() + "/" + sent.get("sender_category").getAsString());

        ((ViewPager) messages.findViewById(R.id.message_viewpager)).setCurrentItem(1);
        RecyclerView outbox = messages.findViewById(R.id.recycler_view_for_outbox);
        // The outbox is the pager's second page; it holds the new mail and one earlier one, with
        // the new one in row 0.
        TestBackend.waitUntil(() -> outbox.getAdapter().getItemCount() == 2);
        assertEquals("Cash-out delay", row(outbox, 0, R.id.txt_rowMail_Title).getText().toString());
        assertEquals("Support Desk", row(outbox, 0, R.id.txt_rowMail_Name).getText().toString());
    }
}
