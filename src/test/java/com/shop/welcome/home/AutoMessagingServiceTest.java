/*
 * Starts the automatic messaging service for a logged-in member who has two stored emergency
 * contacts. Five minutes later the service must have opened one SMS compose screen per contact,
 * carrying the help text.
 */
package com.shop.welcome.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.shop.welcome.TestBackend;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;
import com.shop.welcome.services.AutoMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class AutoMessagingServiceTest extends HomeTestBase {

    /**
     * The fused location never answers on this host, so the service builds the help message without a location.
     */
    @Test
    public void fiveMinutesAfterItStartsEachContactGetsTheHelpMessage() throws Exception {
        TestBackend.login(context, "member1", "secret1", "member");
        BridgeDatabaseAdapter db = new BridgeDatabaseAdapter(context);
        db.insertEmergencyContactData("Karim Ahmed", "01711000222");
        db.insertEmergencyContactData("Abdul Rahman", "01711000201");
        Application app = (Application) context;
        // The location permission is granted up front, so the test runs the path where the service
        // holds it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // An activity with an ACTION_VIEW filter on the smsto scheme is registered so that the
        // service's compose intents have a target to start.
        ComponentName composer = new ComponentName("org.example.sms", "org.example.sms.Compose");
        IntentFilter smsto = new IntentFilter(Intent.ACTION_VIEW);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(composer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(composer, smsto);

        AutoMessagingService service = Robolectric.buildService(AutoMessagingService.class).create().startCommand(0, 1).get();
        // Idling the main looper three seconds past five minutes fires the work the service posted
        // with that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(3));

        StringBuilder messages = new StringBuilder();
        // Robolectric hands back the most recent intent first, so each message is inserted at the
        // front to restore the order in which the service started them.
        for (Intent sms; (sms = shadowOf(service).getNextStartedActivity()) != null; ) {
            messages.insert(0, sms.getData() + " " + sms.getStringExtra("address") + ": " + sms.getStringExtra("sms_body") + "\n");
        }
        // The smsto URI carries no number; each recipient travels in the address extra instead.
        assertEquals("smsto: 01711000222: I am in trouble, Please help me.\n"
                + "smsto: 01711000201: I am in trouble, Please help me.\n", messages.toString());
    }
}
