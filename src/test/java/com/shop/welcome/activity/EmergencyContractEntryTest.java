/*
 * Tests the emergency contact screen on its own, with no login. A saved name and number must
 * appear in the list. Saving stops at ten entries. Deleting a row through its confirmation dialog
 * must remove it from both the list and the database. Counts are checked through
 * BridgeDatabaseAdapter as well as through the RecyclerView, so the screen and the store must
 * agree.
 */
package com.shop.welcome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.model.EmergencyNumberModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmergencyContractEntryTest {

    @Test
    public void savedContactIsStoredAndListed() {
        EmergencyContractEntry activity = Robolectric.buildActivity(EmergencyContractEntry.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_UserName)).setText("Karim Ahmed");
        ((EditText) activity.findViewById(R.id.et_UserNumber)).setText("01711000222");
        activity.findViewById(R.id.btn_saveNumber).performClick();
        // Idling runs the queued work that refreshes the list before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_numberList);
        // Measure and layout make the RecyclerView create its row views, so getChildAt finds the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(0).findViewById(R.id.txt_userName);
        assertEquals("Karim Ahmed", name.getText().toString());
    }

    @Test
    public void anEleventhContactIsRefusedAndADeletedOneLeavesTheList() {
        EmergencyContractEntry activity = Robolectric.buildActivity(EmergencyContractEntry.class).setup().get();
        // i runs from 0 to 10 inclusive, making eleven saves. The eleventh must be refused with
        // the toast and leave ten rows.
        for (int i = 0; i <= 10; i++) {
            ((EditText) activity.findViewById(R.id.et_UserName)).setText("Contact " + i);
            ((EditText) activity.findViewById(R.id.et_UserNumber)).setText("0171100030" + i);
            activity.findViewById(R.id.btn_saveNumber).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Maximum 10 entry allow.", ShadowToast.getTextOfLatestToast());
        assertEquals(10, new BridgeDatabaseAdapter(activity).emergencyNumberRowCount());

        RecyclerView list = activity.findViewById(R.id.rv_numberList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The first row's name is kept so its absence can be checked after the delete.
        String deleted = ((TextView) list.getChildAt(0).findViewById(R.id.txt_userName)).getText().toString();
        list.getChildAt(0).findViewById(R.id.lnr_deleteEmergencyNumber).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("One entry delete successfully.", ShadowToast.getTextOfLatestToast());
        // The list drops from ten rows to nine.
        assertEquals(9, list.getAdapter().getItemCount());
        BridgeDatabaseAdapter db = new BridgeDatabaseAdapter(activity);
        // The adapter is opened before its rows are read.
        db.open();
        for (EmergencyNumberModel contact : db.getEmergencyContactData()) {
            assertNotEquals(deleted, contact.gettUserName());
        }
    }
}
