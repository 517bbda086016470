package com.shop.welcome.activity;

import android.content.Context;

import com.shop.welcome.store.AppSessionManager;

/**
 * Only its nested GeoService is named in the app: HomeActivity stops it when a member logs out.
 */
public class NavigationActivity {

    /** The member's geofence (AppSessionManager's geo data); nothing in the app starts tracking it. */
    public static class GeoService {
        private final AppSessionManager appSessionManager;

        public GeoService(Context context) {
            appSessionManager = new AppSessionManager(context);
        }

        /** Stopping drops the stored fence, so no later session reads it. */
        public void stopService() {
            appSessionManager.updateGeoData(null, null);
        }
    }
}
