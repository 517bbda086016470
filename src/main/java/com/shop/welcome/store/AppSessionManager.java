/*
 * Wraps one private SharedPreferences file that holds the logged-in user's profile, company
 * details, auto-SMS switch, push token and geofence settings under fixed keys. Writer methods
 * stage values on a single Editor made in the constructor and then commit or apply them. Reader
 * methods read straight from the preferences and put null into the returned map for any key never
 * stored. Login sets a flag that isLoggedIn reads. Logout clears that flag along with the profile
 * and company keys but leaves the token, geofence data and SMS switch in place.
 */
package com.shop.welcome.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {
    //  Shared Preferences
    SharedPreferences sharedPreferences;

    //  Editor for Shared preferences
    SharedPreferences.Editor editor;

    //  Context
    Context _context;

    //  Shared pref mode
    int PRIVATE_MODE = 0;

    //  Sharedpref preference
    private static final String PREF_NAME = "PREFOFBRIDGE";

    //  All shared Preferences Keys
    private static final String USER_IS_LOGIN = "IsLoggedIn";

    //  User id
    public static final String KEY_USERID = "userid";
    /**
     * These keys are public so callers can look up entries by name in the maps returned by
     * getUserDetails and getGeoDetails.
     */
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_PASSWORD = "UserPass";
    public static final String KEY_CATEGORY = "UserCategory";
    public static final String KEY_CATEGORYTYPE = "categoryType";
    public static final String KEY_USERFULLNAME = "userFullName";
    public static final String KEY_USERADDRESS = "userAddress";
    public static final String KEY_COMPANYNAME = "company_name";
    public static final String KEY_BASEURL = "baseURL";
    public static final String KEY_PROFILEIMAGEURL = "profileImageURL";
    public static final String KEY_PHONENUMBER = "userPhoneNumber";
    public static final String KEY_FIREBASETOKEN = "fcmToken";
    public static final String KEY_COMPANYLOGO = "company_logo";
    public static final String KEY_COMPANYFULLADDRESS = "full_address";
    public static final String KEY_PHONEDETAILS = "phone_details";
    public static final String KEY_COMPANYEMAIL = "company_email";
    public static final String KEY_GEOLATLON = "GeoLatlon";
    public static final String KEY_GEORADIOUS = "GeoRadious";
    /**
     * Read by isBackgroundSMSSystemEnable, which returns false when the key was never written.
     */
    public static final String KEY_ENABLE_DISABLE_AUTO_SMS = "IsSMSEnable";

    /**
     * Holds a status string: storeGeoData resets it to "3", and updateGeoServerStatus overwrites
     * it with the caller's value.
     */
    public static final String KEY_ENTEREXITSTATUS="GeoStatusServer";

    //    Constructor
    @SuppressLint("CommitPrefEdits")
    public AppSessionManager(Context context){
        this._context = context;
        // A mode of 0 is Context.MODE_PRIVATE, so only this app can read the file.
        sharedPreferences = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // Every writer method reuses this one editor. Values staged by one method but not yet
        // saved are written by the next commit or apply on it; the SuppressLint covers calling
        // edit() here without saving.
        editor = sharedPreferences.edit();
    }


    //    Create login session
    public void createLoginSession(String userID, String username, String userPass, String userCategory, String userCategoryType, String userFullName, String userAddress, String companyName, String url, String profileImageURL, String phoneNumber){
        //  editor storing data
        editor.putBoolean(USER_IS_LOGIN, true);
        editor.putString(KEY_USERID, userID);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_PASSWORD, userPass);
        editor.putString(KEY_CATEGORY, userCategory);
        editor.putString(KEY_CATEGORYTYPE, userCategoryType);
        editor.putString(KEY_USERFULLNAME, userFullName);
        editor.putString(KEY_USERADDRESS, userAddress);
        editor.putString(KEY_COMPANYNAME, companyName);
        editor.putString(KEY_BASEURL, url);
        editor.putString(KEY_PROFILEIMAGEURL, profileImageURL);
        editor.putString(KEY_PHONENUMBER, phoneNumber);

        // commit writes synchronously before returning, so isLoggedIn and getUserDetails see the
        // new values as soon as this method ends.
        editor.commit();
    }

    public void storeCompanyDetails(String companyLogo, String fullAddress, String phoneDetails, String companyEmail){
        //  editor storing company details
        editor.putString(KEY_COMPANYLOGO, companyLogo);
        editor.putString(KEY_COMPANYFULLADDRESS, fullAddress);
        editor.putString(KEY_PHONEDETAILS, phoneDetails);
        editor.putString(KEY_COMPANYEMAIL, companyEmail);
        // These four company keys are written separately from login but are removed by logoutUser.
        editor.commit();
    }

    public void smsEnableDisable(boolean enableOrDisable){
        editor.putBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, enableOrDisable);
        editor.commit();
    }

    //    Store firebase token
    public void storeFCMToken(String token){
        editor.putString(KEY_FIREBASETOKEN, token);
        // The token is not among the keys logoutUser removes, so it survives a logout.
        editor.commit();
    }

    //    Store Profile image
    public void storeProfileImageUrl(String imageUrl){
        // Overwrites the same key that createLoginSession set, so getUserDetails returns the newer
        // URL.
        editor.putString(KEY_PROFILEIMAGEURL, imageUrl);
        editor.commit();
    }

//    Store Geo Data
    public void storeGeoData(String geoLatLon, String geoRadius){
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadius);
        // Each new geofence resets the status to "3"; updateGeoData changes only the position and
        // radius and leaves the status as it was.
        editor.putString(KEY_ENTEREXITSTATUS, "3");
        editor.commit();
    }

//    Update Geo data
    public void updateGeoData(String geoLatLon, String geoRadius){
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadius);
        // apply updates the in-memory values at once and writes to disk in the background, so
        // reads right after this call already see the change.
        editor.apply();
    }

//    Return user geo fences data
    public HashMap<String, String> getGeoDetails(){
        // Always holds exactly three entries, with null for any key that has not been stored.
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_GEOLATLON, sharedPreferences.getString(KEY_GEOLATLON, null));
        user.put(KEY_GEORADIOUS, sharedPreferences.getString(KEY_GEORADIOUS, null));
        user.put(KEY_ENTEREXITSTATUS, sharedPreferences.getString(KEY_ENTEREXITSTATUS, null));
        return user;
    }

    public void updateGeoServerStatus(String statusValue){
        editor.putString(KEY_ENTEREXITSTATUS, statusValue);
        editor.apply();
    }

//    Return User Data
    public HashMap<String, String> getUserDetails(){
        // Holds sixteen entries, null where unset; the login flag, SMS switch and geofence keys
        // are left out.
        HashMap<String, String> user = new HashMap<>();
        user.put(KEY_USERID, sharedPreferences.getString(KEY_USERID, null));
        user.put(KEY_USERNAME, sharedPreferences.getString(KEY_USERNAME, null));
        user.put(KEY_PASSWORD, sharedPreferences.getString(KEY_PASSWORD, null));
        user.put(KEY_CATEGORY, sharedPreferences.getString(KEY_CATEGORY, null));
        user.put(KEY_CATEGORYTYPE, sharedPreferences.getString(KEY_CATEGORYTYPE, null));
        user.put(KEY_USERFULLNAME, sharedPreferences.getString(KEY_USERFULLNAME, null));
        user.put(KEY_USERADDRESS, sharedPreferences.getString(KEY_USERADDRESS, null));
        user.put(KEY_COMPANYNAME, sharedPreferences.getString(KEY_COMPANYNAME, null));
        user.put(KEY_BASEURL, sharedPreferences.getString(KEY_BASEURL, null));
        user.put(KEY_PROFILEIMAGEURL, sharedPreferences.getString(KEY_PROFILEIMAGEURL, null));
        user.put(KEY_PHONENUMBER, sharedPreferences.getString(KEY_PHONENUMBER, null));
        user.put(KEY_FIREBASETOKEN, sharedPreferences.getString(KEY_FIREBASETOKEN, null));
        user.put(KEY_COMPANYLOGO, sharedPreferences.getString(KEY_COMPANYLOGO, null));
        user.put(KEY_COMPANYFULLADDRESS, sharedPreferences.getString(KEY_COMPANYFULLADDRESS, null));
        user.put(KEY_PHONEDETAILS, sharedPreferences.getString(KEY_PHONEDETAILS, null));
        user.put(KEY_COMPANYEMAIL, sharedPreferences.getString(KEY_COMPANYEMAIL, null));

        return user;
    }

    public void logoutUser(){
        // Fetches the same file again by name, replacing the field, and removes each key through
        // its own new editor and apply. The shared editor field is not touched, so anything staged
        // on it stays staged.
        sharedPreferences = _context.getSharedPreferences(PREF_NAME, 0);
        sharedPreferences.edit().putBoolean(USER_IS_LOGIN, false).apply();
        sharedPreferences.edit().remove(KEY_USERID).apply();
        sharedPreferences.edit().remove(KEY_USERNAME).apply();
        sharedPreferences.edit().remove(KEY_PASSWORD).apply();
        sharedPreferences.edit().remove(KEY_CATEGORY).apply();
        sharedPreferences.edit().remove(KEY_CATEGORYTYPE).apply();
        sharedPreferences.edit().remove(KEY_USERFULLNAME).apply();
        sharedPreferences.edit().remove(KEY_USERADDRESS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYNAME).apply();
        sharedPreferences.edit().remove(KEY_BASEURL).apply();
        sharedPreferences.edit().remove(KEY_PROFILEIMAGEURL).apply();
        sharedPreferences.edit().remove(KEY_PHONENUMBER).apply();
        sharedPreferences.edit().remove(KEY_COMPANYLOGO).apply();
        sharedPreferences.edit().remove(KEY_COMPANYFULLADDRESS).apply();
        sharedPreferences.edit().remove(KEY_PHONEDETAILS).apply();
        sharedPreferences.edit().remove(KEY_COMPANYEMAIL).apply();
    }

    public boolean isBackgroundSMSSystemEnable(){
        return sharedPreferences.getBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, false);
    }

    public  boolean isLoggedIn(){
        // Defaults to false, so a fresh install or a cleared file counts as logged out.
        return sharedPreferences.getBoolean(USER_IS_LOGIN, false);
    }

}
