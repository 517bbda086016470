/*
 * Runs as a foreground service that checks for stored emergency numbers every five minutes for
 * half an hour after each start. Each check reads the device's last known location and, after a
 * two-second wait, opens an SMS composer for every stored number with a help message, adding
 * coordinates when a fix is known. onStartCommand schedules six checks and a seventh callback that
 * stops the service at 31 minutes, and onDestroy cancels whatever is still pending. Latitude and
 * longitude are fields shared between the location callback and smsDecision, so a round with no
 * new fix reuses the coordinates from an earlier round.
 */
package com.shop.welcome.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BridgeDatabaseAdapter;

import java.util.List;

public class AutoMessagingService extends Service{

    /**
     * Created in onCreate and used only by getLatLon to ask for the last known location.
     */
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Both start at 0.0 and change only when a non-null location arrives, so smsDecision reads an
     * exact 0,0 pair as no fix yet.
     */
    private double lLatitude, lLongitude;
    BridgeDatabaseAdapter dbAdapter;

    /**
     * There is one handler per scheduled callback, and each is bound to the looper of the thread
     * that builds the service, so every callback and the CountDownTimer run on that thread.
     */
    Handler handlerOne = new Handler();
    Handler handlerTwo = new Handler();
    Handler handlerThree = new Handler();
    Handler handlerFour = new Handler();
    Handler handlerFive = new Handler();
    Handler handlerSix = new Handler();
    Handler handlerSeven = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        dbAdapter = new BridgeDatabaseAdapter(this);

        // For API levels above 26, a channel-backed notification is built; otherwise a bare
        // Notification is used. Both paths use notification id 1001.
        if (Build.VERSION.SDK_INT>26){
            startMyOwnForeground();
        } else {
            startForeground(1001, new Notification());
        }
    }

    /**
     * Registers a channel with IMPORTANCE_NONE, builds an ongoing minimum-priority notification on
     * it, and promotes the service to foreground under id 1001.
     */
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "com.example.backsmsservice";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager the service cannot go to the foreground, so it throws
        // instead of continuing.
        if (manager!=null) {
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notification = notificationBuilder.setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("Auto sms system activated.")
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            startForeground(1001, notification);
        } else {
            throw new AssertionError();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Delays count from this call, not from the previous callback. 300000 ms is 5 minutes, and
        // each later handler adds another 300000 ms, up to 1800000 ms (30 minutes). A second start
        // posts a second full set without removing the first.
        handlerOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 300000L); // 5 mints

        handlerTwo.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 600000L); // 10 mints

        handlerThree.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 900000L); // 15 mints

        handlerFour.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1200000L); // 20 mints

        handlerFive.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1500000L); // 25 mints

        handlerSix.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1800000L); // 30 mints

        // 1860000 ms is 31 minutes, one minute after the last check, so that check's 2-second
        // timer has finished before stopSelf leads to onDestroy.
        handlerSeven.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 1860000L); // 31 mints & stop self



        // START_STICKY lets the system recreate the service after it is killed. onStartCommand
        // then runs again and schedules a fresh 31-minute cycle; the intent argument is never
        // read, so a null one does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every pending runnable keeps checks and stopSelf from firing after destruction.
        // A CountDownTimer already started by getLatLon is not kept in a field, so it is not
        // cancelled here.
        handlerOne.removeCallbacksAndMessages(null);
        handlerTwo.removeCallbacksAndMessages(null);
        handlerThree.removeCallbacksAndMessages(null);
        handlerFour.removeCallbacksAndMessages(null);
        handlerFive.removeCallbacksAndMessages(null);
        handlerSix.removeCallbacksAndMessages(null);
        handlerSeven.removeCallbacksAndMessages(null);

        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true);
        }

        Toast.makeText(this, "Service Stopped", Toast.LENGTH_LONG).show();
    }

    /**
     * Returns without doing anything when no emergency numbers are stored or when neither location
     * permission is granted. Otherwise it asks for the last location asynchronously and calls
     * smsDecision 2000 ms later, whether or not the callback has arrived by then.
     */
    private void getLatLon(){
        long count=dbAdapter.emergencyNumberRowCount();


        if(count>0){
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }


            // getLastLocation can deliver null when no fix is cached. The fields then keep earlier
            // values, which may be from a previous round or still 0,0.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lLatitude = location.getLatitude();
                        lLongitude = location.getLongitude();
                    }
                }
            });

            //wait for location find.
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // not use
                }

                // Fires once, about 2000 ms after start; the 1000 ms tick interval only drives the
                // empty onTick.
                public void onFinish() {

                    smsDecision();
                }
            }.start();
        }

    }

    /**
     * Both branches open the database, load the numbers and call sendMessage once per number; they
     * differ only in the message text.
     */
    private void smsDecision(){

        if(lLongitude==0 && lLatitude==0){
            dbAdapter.open();
            List<String> msgNumList=dbAdapter.getBulkContactforSendSMS();

            if(msgNumList.size()>0){
                for (int i=0;i<msgNumList.size();i++){
                    String aphoneno=msgNumList.get(i);

                    String eMessage="I am in trouble, Please help me.";
                    sendMessage(aphoneno,eMessage);

                }
                msgNumList.clear();

            }

        } else {
            dbAdapter.open();
            List<String> msgNumList=dbAdapter.getBulkContactforSendSMS();

            if(msgNumList.size()>0){
                for (int i=0;i<msgNumList.size();i++){
                    String aphoneno=msgNumList.get(i);
                    // Coordinates are appended in Java's default double form as
                    // latitude,longitude. For example, 12.5 and 77.25 end the link with
                    // n=12.5,77.25.
                    String eMessage="I am in trouble,Please help me.My Location: http://www.gps958.com/SimpleMap.aspx?n="+(lLatitude)+","+(lLongitude);
                    sendMessage(aphoneno,eMessage);
                }
                msgNumList.clear();
            }
        }
    }

    /**
     * Does not send the SMS itself. It opens a composer through ACTION_VIEW on an smsto: URI, with
     * the number and body prefilled. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
     * started from a Service context.
     */
    private void sendMessage(String phoneNo, String message){
        final Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        smsIntent.setData(Uri.parse("smsto:"));
        smsIntent.putExtra("address", phoneNo);
        smsIntent.putExtra("sms_body", message);
        smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // resolveActivity returns null when no installed app handles the intent, and then only a
        // log line is written. The success log means the composer was launched, not that a message
        // was delivered.
        if (smsIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(smsIntent);
            Log.e("Sms_Send", "SMS SEND!");
        } else {
            Log.e("Sms_SEND", "SMS FAIL!");
        }
    }
}
