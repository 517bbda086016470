/*
 * Shows the signed-in user's dashboard as a three-column grid of tiles. Each tap arrives in
 * onDashBoardItem as a numeric id, and the id either swaps a fragment into the home container,
 * starts another activity, or opens a dialog. Fragment screens go through replaceFragment, which
 * reuses a back-stack entry keyed by class name; those paths hide layout and show bar, and
 * onBackPressed swaps them back. Every resume fires two asynchronous Retrofit calls: one can
 * redirect to UnderDevelopmentActivity and finish, the other pops a notice dialog.
 * AppSessionManager supplies the user id, name, category and the per-user base URL.
 */
package com.shop.welcome.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.SpecialNoticeModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.DashboardAdapter;
import com.shop.welcome.fragments.FriendsClubFragments;
import com.shop.welcome.fragments.HomeFragment;
import com.shop.welcome.fragments.MigrationFragments;
import com.shop.welcome.fragments.NoticeFragment;
import com.shop.welcome.fragments.ProfileFragment;
import com.shop.welcome.fragments.SalesReportFragment;
import com.shop.welcome.fragments.members.AddFundFragment;
import com.shop.welcome.fragments.members.ClubReportFragment;
import com.shop.welcome.fragments.messages.MessageFragment;
import com.shop.welcome.fragments.settings.AppSettingsFragment;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.DashboardItemModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity implements OnDashboardClickListener {
    /**
     * Serves both as the plain web fallback and as the href wrapped inside the facewebmodal link
     * built by getFacebookPageURL.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/Sample-Store-Page-100000000000001/";
    public static String FACEBOOK_PAGE_ID = "Sample-Store-Page-100000000000001";
    String title;
    TextView username, userid;
    /**
     * layout and bar are kept opposite: placing any fragment hides layout and shows bar, and
     * onBackPressed shows layout and hides bar again.
     */
    LinearLayout layout, bar, linearLayoutnotice, linearLayoutnotification, linearLayoutlogout;
    /**
     * Source of every per-user value here, read through getUserDetails() map keys; the keys differ
     * in case (userid, UserName, UserCategory, baseURL, userFullName), so a misspelt key returns
     * null.
     */
    AppSessionManager appSessionManager;
    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    /**
     * Assigned by getDashboardItemList in onCreate, which must run before the DashboardAdapter is
     * constructed with it.
     */
    private List<DashboardItemModel> dashboardItemList;
    /**
     * Created in onCreate and stopped at logout, but only when the user's category is member.
     */
    NavigationActivity.GeoService geoService;

    @Override
    protected void onResume() {
        super.onResume();
        getMaintananceStatus();
        getSpecialNoticeStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // setStatusBarColor needs API 21; older devices keep their default status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));

        }
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // Guarded because getSupportActionBar can be null; the setTitle calls in the click
        // handlers rely on the toolbar installed just above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        bar = findViewById(R.id.bar);
        username = findViewById(R.id.home_username);
        userid = findViewById(R.id.home_userid);
        layout = findViewById(R.id.lnr_linearlayout);

        bar = findViewById(R.id.bar);
        linearLayoutnotice = findViewById(R.id.lnr_notice);
        linearLayoutnotification = findViewById(R.id.lnr_notification);
        linearLayoutlogout = findViewById(R.id.lnr_logout);
        appSessionManager = new AppSessionManager(this);
        geoService = new NavigationActivity.GeoService(this);
        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);
        // Must come before the adapter is built, because it creates the list the adapter receives.
        getDashboardItemList();
        // The activity itself is the click listener, so a tile tap calls onDashBoardItem with that
        // tile's id, not its position.
        dashboardAdapter = new DashboardAdapter(this, dashboardItemList, this);

        dashBoardRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid's size does not depend on its contents, so RecyclerView can skip re-measuring
        // when items change.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);

        username.setText(appSessionManager.getUserDetails().get("userFullName"));
        // The ID label is built by string concatenation, so a missing UserName key shows as the
        // text null after the prefix.
        userid.setText("USER ID: " + appSessionManager.getUserDetails().get("UserName"));
        // Goes by the target, not the view name: this notification row opens NoticeFragment, while
        // the notice row below opens AddFundFragment.
        linearLayoutnotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new NoticeFragment());
                getSupportActionBar().setTitle("Notice");
                layout.setVisibility(View.GONE);
                bar.setVisibility(View.VISIBLE);
            }
        });
        linearLayoutnotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as dashboard id 34; no toolbar title is set, so whatever title was
                // showing stays.
                replaceFragment(new AddFundFragment());
                bar.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
            }
        });
        linearLayoutlogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // equals is called on the map value, so the UserCategory key must be present for
                // logout to proceed.
                if ((appSessionManager.getUserDetails().get("UserCategory")).equals("member")) {
                    geoService.stopService();
                }
                // The session is cleared before leaving so LoginActivity starts with no stored
                // user.
                appSessionManager.logoutUser();
                finish();

                Intent goLoginActivity = new Intent(HomeActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                // pressing back on the login screen cannot return here.
                goLoginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();

                startActivity(goLoginActivity);
                // Called right after startActivity so the fade animations apply to this switch.
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);

            }
        });
    }

    /**
     * Keys the back-stack entry by the fragment's class name, so this method adds at most one
     * entry per class. If an entry with that name exists, everything above it is popped and the
     * old instance is shown again, discarding the one just passed in; otherwise the new instance
     * replaces the container and is pushed. Example: Home, then Profile, then Home again pops
     * Profile and shows the first Home instance.
     */
    private void replaceFragment(Fragment fragment) {

        String backStateName = fragment.getClass().getName();

        FragmentManager manager = getSupportFragmentManager();
        //noinspection RestrictedApi
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.frmLayout_home_container, fragment);
            // This name is what popBackStackImmediate looks for on the next call with the same
            // fragment class.
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    /**
     * Lets the user pick a new or an existing member. New goes straight to MemberFormLoadActivity
     * with USERTYPE and USERID both "0". Existing first picks a member in SearchActivity and
     * continues in onActivityResult with USERTYPE "1" and the chosen id.
     */
    void chooseUSerType() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        // The dialog is created before its views so both click handlers can close over it and
        // dismiss it.
        final AlertDialog adChangeImage = alertDialogBuilder.create();
        final View customView = getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection, null);
        LinearLayout newJoin = customView.findViewById(R.id.lnr_newusers);
        LinearLayout existingJoion = customView.findViewById(R.id.lnr_ExistingUser);
        // Used by the new-member handler alone; the existing-member path builds its own intent in
        // onActivityResult.
        final Intent goMemberLoadActivity = new Intent(this, MemberFormLoadActivity.class);
        newJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                adChangeImage.dismiss();


            }
        });
        existingJoion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent goSearchListIntent = new Intent(HomeActivity.this, SearchActivity.class);
                goSearchListIntent.putExtra("backResult", 100);
                // Request code 420 is what onActivityResult matches; the backResult extra of 100
                // is passed along to SearchActivity.
                startActivityForResult(goSearchListIntent, 420);
                adChangeImage.dismiss();

            }
        });
        adChangeImage.setCancelable(true);
        adChangeImage.setView(customView);
        adChangeImage.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        layout.setVisibility(View.VISIBLE);
        bar.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search started from chooseUSerType uses 420, and a cancelled search returns
        // another result code, so it starts nothing.
        if ((requestCode == 420) && (resultCode == Activity.RESULT_OK)) {
            Intent goMemberLoadActivity = new Intent(this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "01");
            goMemberLoadActivity.putExtra("USERTYPE", "1");
            // The member id comes from the id extra in the returned intent; USERTYPE 1 here
            // contrasts with 0 on the new-member path.
            goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
            startActivity(goMemberLoadActivity);
        }
    }

    /**
     * Asks a fixed host, not the session's baseURL, for server and user status. When the JSON
     * error field is 0, server_status "1" or user_block "1" sends the user to
     * UnderDevelopmentActivity with userBlock "0" or "1" and finishes this activity. A non-zero
     * error toasts error_report; HTTP errors and network failures are only logged.
     */
    public void getMaintananceStatus() {

        final APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        mApiService.getMaintenanceStatus(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    // The body and its keys are read without checks, so a successful reply must
                    // carry error, plus server_status and user_block when error is 0.
                    int countError = response.body().get("error").getAsInt();
                    if (countError == 0) {
                        String tempStatus = response.body().get("server_status").getAsString();
                        String user_block = response.body().get("user_block").getAsString();

                        if (tempStatus.equals("1")) {
                            Intent intent = new Intent(HomeActivity.this, UnderDevelopmentActivity.class);
                            intent.putExtra("userBlock", "0");
                            startActivity(intent);
                            finish();
                        }
                        // Checked separately from server_status: with both flags "1", two intents
                        // start, and the userBlock "1" one is started last.
                        if (user_block.equals("1")) {
                            Intent intent = new Intent(HomeActivity.this, UnderDevelopmentActivity.class);
                            intent.putExtra("userBlock", "1");
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        Toast.makeText(HomeActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("Maintenance_LOG", response.code() + "! Error");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("Maintenance_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Uses the per-user baseURL from the session, unlike the fixed host in the maintenance and
     * blood-request calls. An error of 0 opens the notice title and detail in a dialog. Other
     * errors are logged, HTTP errors are ignored, and failures are logged.
     */
    public void getSpecialNoticeStatus() {

        final APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.getSpecialNotice(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<SpecialNoticeModel>() {
            @Override
            public void onResponse(@NonNull Call<SpecialNoticeModel> call, @NonNull Response<SpecialNoticeModel> response) {

                if (response.isSuccessful()) {
                    int errorCode = response.body().getError();
                    if (errorCode == 0) {
                        popupSpecialNotice(response.body().getNoticeTitle(), response.body().getNoticeDetail());
                    } else {
                        Log.d("SPECIALnotice_LOG", "onFailure: " + response.body().getErrorReport());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SpecialNoticeModel> call, @NonNull Throwable t) {
                Log.d("SPECIALnotice_LOG", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open; the OK text
     * view alone dismisses it.
     */
    public void popupSpecialNotice(String noticeTitle, String noticeDetails) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        // Created before the view is inflated so the OK handler can close over it.
        final AlertDialog popupConfirmation = alertDialogBuilder.create();
        final View customView = getLayoutInflater().inflate(R.layout.popup_special_notice, null);

        TextView textViewTitle = customView.findViewById(R.id.tv_popupSpecialNotice_Title);
        TextView textViewDetails = customView.findViewById(R.id.tv_popupSpecialNotice_Details);
        TextView textViewOK = customView.findViewById(R.id.tv_popupSpecialNotice_OK);

        textViewTitle.setText(noticeTitle);
        textViewDetails.setText(noticeDetails);
        textViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupConfirmation.dismiss();
            }
        });

        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(customView);
        popupConfirmation.show();
    }

    /**
     * Builds the tiles in grid order. The third argument is the id passed to onDashBoardItem, so
     * ids need not follow position or be contiguous. With 3 columns, these 26 tiles fill 8 rows
     * and leave 2 tiles in a ninth.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        dashboardItemList.add(new DashboardItemModel(R.drawable.home1, "Company", 1, R.drawable.image10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.account1, "My Profile", 2, R.drawable.image4));
        dashboardItemList.add(new DashboardItemModel(R.drawable.survey1, "Joining", 3, R.drawable.image3));
        // Id 48 maps to a branch in onDashBoardItem that only shows an under-maintenance toast.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_reportrr, "Product Delivery Report", 48, R.drawable.image3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.mobile_payment1, "Ledger", 6, R.drawable.image8));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_my_team, "My Team", 8, R.drawable.image4));
        dashboardItemList.add(new DashboardItemModel(R.drawable.checkout1, "E-commerce", 4, R.drawable.image6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.jugbani_news, "News", 23, R.drawable.image10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.genealogy, "Tree", 99, R.drawable.image4));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_rank, "Promotion Gallery", 25, R.drawable.image6));
        dashboardItemList.add(new DashboardItemModel(R.drawable.messaging1, "Message", 7, R.drawable.image9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.customer_service1, "Hotline", 88, R.drawable.image8));

        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood, "Blood Request", 16, R.drawable.image10));
        dashboardItemList.add(new DashboardItemModel(R.drawable.update, "Update App", 21, R.drawable.image7));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Add Fund", 34, R.drawable.image3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migration, "Package Buy", 36, R.drawable.image11));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training, "Training", 37, R.drawable.image9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_qr, "QR and Barcode Scanner", 38, R.drawable.image5));

        // Friends Club and Club Report reuse the icon and background of Package Buy; only the id
        // separates them in onDashBoardItem.
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migration, "Friends Club", 101, R.drawable.image11));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migration, "Club Report", 102, R.drawable.image11));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_reportrr, "Reports", 10, R.drawable.image8));
        dashboardItemList.add(new DashboardItemModel(R.drawable.survey1, "Forms", 11, R.drawable.image3));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer, "Send Money", 12, R.drawable.image5));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Cashout", 13, R.drawable.image9));
        dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mobile_recharge, "Top Up", 14, R.drawable.image6));
        // Reuses the My Profile icon; id 20 opens AppSettingsFragment.
        dashboardItemList.add(new DashboardItemModel(R.drawable.account1, "Settings", 20, R.drawable.image7));
    }

    /**
     * Dispatches on the tile id through an if-else chain; an id with no matching branch does
     * nothing. Fragment branches also set the toolbar title and swap layout and bar, while
     * activity branches leave the grid showing.
     */
    @Override
    public void onDashBoardItem(int id) {

        if (id == 1) {
            replaceFragment(new HomeFragment());
            getSupportActionBar().setTitle("Sample Store");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 2) {
            replaceFragment(new ProfileFragment());
            getSupportActionBar().setTitle("Profile");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 3) {
            // Only opens the choice dialog; the member form is started from its handlers or from
            // onActivityResult.
            chooseUSerType();

        } else if (id == 4) {
            Intent intent = new Intent(HomeActivity.this, EcommerceShoppingActivity.class);
            startActivity(intent);
        } else if (id == 5) {
            replaceFragment(new SalesReportFragment());
            getSupportActionBar().setTitle("Sales Report");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 6) {
            Intent intent = new Intent(HomeActivity.this, PaymentActivity.class);
            // payType other is the only extra sent; Ledger opens PaymentActivity directly, without
            // a fragment.
            intent.putExtra("payType", "other");
            startActivity(intent);
        } else if (id == 7) {
            replaceFragment(new MessageFragment());
            getSupportActionBar().setTitle("Message");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 88) {
            // Several tiles share MemberReportLoadActivity and differ only in the FRGID string: 17
            // for Hotline, 04 for My Team, 01 for Tree and 34 for Promotion Gallery.
            Intent goMemberReportLoadActivity = new Intent(HomeActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "17");
            startActivity(goMemberReportLoadActivity);

        } else if (id == 8) {
            Intent goMemberReportLoadActivity = new Intent(HomeActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "04");
            startActivity(goMemberReportLoadActivity);

        } else if (id == 16) {
            popupBloodRequestUI();
        } else if (id == 36) {
            replaceFragment(new MigrationFragments());
            getSupportActionBar().setTitle("Package Buy");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 101) {
            replaceFragment(new FriendsClubFragments());
            getSupportActionBar().setTitle("Friends Club");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);

        } else if (id == 102) {
            replaceFragment(new ClubReportFragment());
            getSupportActionBar().setTitle("Club Report");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        } else if (id == 23) {
            Intent intent = new Intent(HomeActivity.this, ProthomAloActivity.class);
            startActivity(intent);
        } else if (id == 21) {
            // Clears the store's recent searches first, then tries the market scheme; if no app
            // handles it, the same listing opens over https.
            final String appPackageName = getPackageName();
            try {
                clearPlayStoreData();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (id == 99) {
            Intent goMemberReportLoadActivity = new Intent(HomeActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "01");
            startActivity(goMemberReportLoadActivity);
        } else if (id == 27) {
            startActivity(new Intent(HomeActivity.this, MobileTopupActivity.class));
        } else if (id == 34) {
            replaceFragment(new AddFundFragment());
            bar.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else if (id == 25) {
            Intent goMemberReportLoadActivity = new Intent(HomeActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "34");
            startActivity(goMemberReportLoadActivity);
        } else if (id == 46) {
            youtubechannelSelect();
        } else if (id == 47) {

            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl = getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } else if (id == 48) {
            Toast.makeText(this, "Under Maintenance ", Toast.LENGTH_SHORT).show();
        } else if (id == 49) {
            Toast.makeText(this, "Under Maintenance ", Toast.LENGTH_SHORT).show();
        } else if (id == 10) {
            startActivity(new Intent(HomeActivity.this, MemberReportsActivity.class));
        } else if (id == 11) {
            startActivity(new Intent(HomeActivity.this, MemberFormsActivity.class));
        } else if (id == 12 || id == 13 || id == 14) {
            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
            intent.putExtra("dashType", id == 12 ? "sendMoney" : id == 13 ? "cashout" : "topup");
            startActivity(intent);
        } else if (id == 20) {
            replaceFragment(new AppSettingsFragment());
            getSupportActionBar().setTitle("Settings");
            layout.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks a link form from the installed Facebook app's versionCode. At or above 3002850 it
     * returns a facewebmodal link wrapping the web URL; below it, a page link by id. If the
     * package is not installed, NameNotFoundException yields the plain web URL, so the caller
     * always gets a string to view.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    /**
     * Clears the recent search queries held by the suggestions provider with this authority. Any
     * exception is caught and logged, so the store launch that follows still runs.
     */
    private void clearPlayStoreData() {
        try {
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this, "com.google.android.finsky.RecentSuggestionsProvider", SearchRecentSuggestionsProvider.DATABASE_MODE_QUERIES);
            suggestions.clearHistory();
        } catch (Exception e) {
            Log.d("err", e.getMessage());
        }
    }

    /**
     * Shows a cancelable dialog with two rows. Each row opens its channel URL with the intent
     * limited to the YouTube package, and the dialog stays open after a choice.
     */
    private void youtubechannelSelect() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        final AlertDialog popupBloodRequest = alertDialogBuilder.create();
        final View customView = getLayoutInflater().inflate(R.layout.popup_youtubechannl, null);
        LinearLayout channel1 = customView.findViewById(R.id.lnr_chanel1);
        LinearLayout channel2 = customView.findViewById(R.id.lnr_channel2);
        channel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannelOne00000000/discussion"));
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
            }
        });

        channel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.youtube.com/channel/UCexampleChannelTwo00000000"));
                intent.setPackage("com.google.android.youtube");
                startActivity(intent);
            }
        });

        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(customView);
        popupBloodRequest.show();
    }

    /**
     * Reads the spinner's selected group and hands it to submitRequest, then dismisses this
     * dialog. The request continues with its own progress dialog.
     */
    private void popupBloodRequestUI() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
        final AlertDialog popupBloodRequest = alertDialogBuilder.create();
        final View customView = getLayoutInflater().inflate(R.layout.dialog_layout_for_blood_request, null);

        Spinner bloodGroupSpnr = customView.findViewById(R.id.spnr_BloodGroup);

        Button btnSubmitRequest = customView.findViewById(R.id.btn_bloodRequest);
        btnSubmitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner's entries come from the inflated layout, and a selection must exist
                // for getSelectedItem to return an item.
                String getBlood = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(getBlood);
                popupBloodRequest.dismiss();
            }
        });

        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(customView);
        popupBloodRequest.show();
    }

    /**
     * Shows a blocking progress dialog, then sends the user name, category and chosen blood group
     * to the fixed host. Both error branches toast the server's error_report, so its message shows
     * whether or not the request succeeded. HTTP errors and network failures show generic text
     * instead.
     */
    private void submitRequest(String bloodName) {
        final MaterialDialog dialog = new MaterialDialog.Builder(HomeActivity.this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService("https://shop-api.example/private/");
        mApiService.submitBloodRequest(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"),
                bloodName
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int error = response.body().get("error").getAsInt();
                    if (error == 0) {
                        Toast.makeText(HomeActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(HomeActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("BLOODREQ", response.code() + "! Error");
                    Toast.makeText(HomeActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                // Placed after both branches so the progress dialog closes for successful and
                // HTTP-error replies alike; onFailure dismisses it separately.
                dialog.dismiss();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                dialog.dismiss();
                Toast.makeText(HomeActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
