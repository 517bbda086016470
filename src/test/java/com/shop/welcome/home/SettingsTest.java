/*
 * Opens Settings from the home tile as member1 and checks the SMS switch, which is saved in the
 * session and starts or stops the messaging service. It also checks the row that opens the
 * emergency numbers screen, and the backup and restore of emergency contacts between the local
 * database and the backend. contacts reads the local table back as name-and-number strings for
 * comparison.
 */
package com.shop.welcome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import com.google.gson.JsonElement;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.EmergencyContractEntry;
import com.shop.welcome.activity.HomeActivity;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.model.EmergencyNumberModel;
import com.shop.welcome.services.AutoMessagingService;
import com.shop.welcome.store.AppSessionManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SettingsTest extends HomeTestBase {

    /** Settings as the home screen's tile opens it. */
    private HomeActivity settings() throws Exception {
        HomeActivity home = home("member1", "secret1");
        tile(home, "Settings");
        return home;
    }

    private List<String> contacts() {
        BridgeDatabaseAdapter db = new BridgeDatabaseAdapter(context);
        db.open();
        List<String> contacts = new ArrayList<>();
        for (EmergencyNumberModel contact : db.getEmergencyContactData()) {
            contacts.add(contact.gettUserName() + " " + contact.gettUserPhoneNumber());
        }
        return contacts;
    }

    @Test
    public void smsSwitchIsStoredAndRunsTheServiceAndTheNumbersRowOpensTheList() throws Exception {
        HomeActivity activity = settings();
        Switch sms = activity.findViewById(R.id.sws_Settings_OnOffSmsSystem);
        AppSessionManager session = new AppSessionManager(context);

        // Each switch change must save the flag and issue the matching service start or stop right
        // away, with no wait in between.
        sms.setChecked(true);
        assertTrue(session.isBackgroundSMSSystemEnable());
        assertEquals(AutoMessagingService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        sms.setChecked(false);
        assertFalse(session.isBackgroundSMSSystemEnable());
        assertEquals(AutoMessagingService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());

        activity.findViewById(R.id.lnr_goEmergencyNumber).performClick();
        assertEquals(EmergencyContractEntry.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void backupUploadsTheStoredContactsAndRestoreBringsThemBack() throws Exception {
        HomeActivity activity = settings();
        BridgeDatabaseAdapter db = new BridgeDatabaseAdapter(context);
        db.insertEmergencyContactData("Karim Ahmed", "01711000222");

        // With the one contact inserted above, the backup toast reads 1 of 1.
        assertEquals("1 of 1 contacts backed up.", toastAfter(() -> activity.findViewById(R.id.lnr_goBackupPhoneNumber).performClick()));
        List<String> backups = new ArrayList<>();
        for (JsonElement row : TestBackend.store().list("contact_backups")) {
            backups.add(row.getAsJsonObject().get("member_id").getAsString() + " " + row.getAsJsonObject().get("mobile").getAsString());
        }
        // The uploaded list is passed as the failure message, so a miss shows what was actually
        // backed up.
        assertTrue(backups.toString(), backups.contains("1 01711000222"));

        // Row id 1 is expected to be the contact inserted above.
        assertTrue(db.deleteRow(1));
        // Restore brings back every backup the backend holds for the member, here two, so the
        // table ends with both contacts as listed.
        assertEquals("2 contacts restored.", toastAfter(() -> activity.findViewById(R.id.lnr_goRestorePhoneNumber).performClick()));
        assertEquals("[Abdul Rahman 01711000201, Karim Ahmed 01711000222]", contacts().toString());
    }
}
