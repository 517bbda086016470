/*
 * Shows a three-column grid of shortcut tiles, chosen by the "dashType" string extra of the
 * launching intent, and sends each tap to another screen, a dialog or a fragment. onCreate reads
 * the signed-in user from AppSessionManager, builds the tile list with getDashboardItemList and
 * gives it to DashboardAdapter with this activity as listener, so each tap comes back to
 * onDashBoardItem with the tile's code. Most codes start MemberReportLoadActivity or
 * MemberFormLoadActivity with an "FRGID" extra; others open outside apps, show dialogs, log out,
 * or swap in a fragment while hiding the main layout, which onBackPressed shows again. The blood
 * request dialog sends the chosen group, with the user's name and category, through a Retrofit
 * service and shows the server's message in a toast. One shared progress bar is shown before most
 * launches and hidden each time the activity resumes.
 */
package com.shop.welcome.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Model.BloodRequstDataListModel;
import com.shop.welcome.Networks.Model.BloodRequstDataModel;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.adapter.BloodRequestListAdapter;
import com.shop.welcome.adapter.DashboardAdapter;
import com.shop.welcome.fragments.members.AddFundFragment;
import com.shop.welcome.interfaces.OnDashboardClickListener;
import com.shop.welcome.model.DashboardItemModel;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements OnDashboardClickListener {

    /**
     * Grid of tiles; it is filled once in onCreate and never rebuilt afterwards.
     */
    private RecyclerView dashBoardRecycler;
    private DashboardAdapter dashboardAdapter;
    /**
     * Built by getDashboardItemList before the adapter is created, because the adapter is handed
     * this same list object.
     */
    private List<DashboardItemModel> dashboardItemList;
    /**
     * Session store read in onCreate for the logged user id and again on each blood request call
     * for the name and category.
     */
    AppSessionManager appSessionManager;
    /**
     * layout is the main dashboard content: it is hidden when the Add Fund fragment is shown and
     * made visible again by onBackPressed. bar is only touched after a null check.
     */
    LinearLayout layout, bar;
    /**
     * Adapter for the blood request list dialog; it is recreated on each loadBloodListData call
     * over the shared dataModel list.
     */
    private BloodRequestListAdapter bloodReqAdapter;

    /**
     * Backing list for bloodReqAdapter; it is refilled in place with clear and addAll, so the
     * adapter keeps reading the same object.
     */
    private List<BloodRequstDataListModel> dataModel = new ArrayList<>();
    /**
     * Shared spinner: set visible in onDashBoardItem just around most launches and set back to
     * GONE in onResume.
     */
    ProgressBar progressBar;

    /**
     * Selects the tile set; only "sendMoney", "cashout" and "topup" are matched, and any other
     * value gives the "Others" set.
     */
    private String dashType;

    private TextView msg_count;

    /**
     * Used both as the plain web fallback and as the href inside the deep link built by
     * getFacebookPageURL.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/Example-Page-100000000000000/";
    /**
     * Only used for the page link returned when the installed app's version code is below the
     * threshold.
     */
    public static String FACEBOOK_PAGE_ID = "Example-Page-100000000000000";

    /**
     * Runs after onCreate and on every return to this screen, so the spinner shown before a launch
     * is cleared when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looked up first because onResume hides it right after onCreate, and every tap branch
        // that shows it depends on it being set.
        progressBar = findViewById(R.id.progressbar);
        // setStatusBarColor exists only from API 21; the draws-system-bar-backgrounds flag is
        // needed for the window to paint the colour itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }
        // Shows the up arrow; onSupportNavigateUp turns a press on it into the back handling
        // below.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        layout = findViewById(R.id.lnr_linearlayout);
        appSessionManager = new AppSessionManager(this);
        // The details map is keyed by strings; "userid" is read here, while the blood request
        // calls read "UserName" and "UserCategory".
        HashMap<String, String> user = appSessionManager.getUserDetails();
        String userId = user.get("userid");
        Log.d("userid", userId);

        // Must be read before getDashboardItemList, which compares it against the known set names.
        dashType = getIntent().getStringExtra("dashType");
        dashBoardRecycler = findViewById(R.id.dashBoardRecycler);

        // Fills dashboardItemList and sets the action bar title. With the "Others" set, 16 tiles
        // in three columns give five full rows and one row with a single tile.
        getDashboardItemList();
        dashboardAdapter = new DashboardAdapter(MainActivity.this, dashboardItemList, MainActivity.this);
        dashBoardRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        // Allowed because the tile list does not change size after the adapter is attached.
        dashBoardRecycler.setHasFixedSize(true);
        dashBoardRecycler.setAdapter(dashboardAdapter);


    }

    /**
     * Each DashboardItemModel gets an icon, a label, a code and a background; the third value, the
     * code, is what the adapter passes back to onDashBoardItem. For example the "Cashout Report"
     * tile carries 6, which starts MemberReportLoadActivity with FRGID "05". The branch also sets
     * the action bar title to match the set.
     */
    private void getDashboardItemList() {
        dashboardItemList = new ArrayList<>();
        // Checked in order with exact, case-sensitive matches; the first match wins.
        if (dashType.equals("sendMoney")) {
            getSupportActionBar().setTitle("Send Money");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund_transfer, "Send Money", 9, R.drawable.toolbar_color));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Sending Report", 10, R.drawable.toolbar_color));
            // Code 22 opens MemberFormLoadActivity with FRGID "30".
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_won_transfer, "Self-Transfer", 22, R.drawable.toolbar_color));
        } else if (dashType.equals("cashout")) {
            getSupportActionBar().setTitle("Cashout");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_form, "Cashout", 5, R.drawable.toolbar_color));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_report, "Cashout Report", 6, R.drawable.toolbar_color));
            // Codes 24 and 26 both go to MemberReportLoadActivity, with FRGID "33" and "35"
            // respectively.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_withdraw_accept, "Cashout Accept", 24, R.drawable.toolbar_color));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_accept_list, "Accepted Cashout", 26, R.drawable.toolbar_color));
        } else if (dashType.equals("topup")) {
            getSupportActionBar().setTitle("Top Up");
            // The labels follow the codes' targets: 27 opens MobileTopupActivity, 29
            // MobilePakageActivity and 28 OnlineBankingActivity, so the list order here differs
            // from the code order.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_mobile_recharge, "Mobile Recharge", 27, R.drawable.toolbar_color));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_in_pakage, "Internet Package", 29, R.drawable.toolbar_color));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_bank, "Mobile Banking", 28, R.drawable.toolbar_color));
        } else {
            getSupportActionBar().setTitle("Others");
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_my_team, "My Team", 8, R.drawable.image4));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_blood, "Blood Request", 16, R.drawable.image10));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_news, "News", 23, R.drawable.image11));
            dashboardItemList.add(new DashboardItemModel(R.drawable.update, "Update App", 21, R.drawable.image7));
            // Code 34 does not start an activity; it swaps AddFundFragment into this screen and
            // hides the grid layout.
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Add Fund", 34, R.drawable.image3));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_rank, "Grade Gallery", 25, R.drawable.image6));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_migration, "Migration", 36, R.drawable.image11));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_training, "Training", 37, R.drawable.image9));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_qr, "QR and Barcode Scanner", 38, R.drawable.image5));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_games, "Games", 40, R.drawable.image4));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_travel, "Travel", 45, R.drawable.image9));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_video, "YouTube", 46, R.drawable.image8));
            dashboardItemList.add(new DashboardItemModel(R.drawable.ic_fund, "Product List", 15, R.drawable.image3));
            dashboardItemList.add(new DashboardItemModel(R.drawable.home1, "Company Profile", 7, R.drawable.image10));
            // Code 30 goes to MemberReportLoadActivity with FRGID "36", and code 56 below goes
            // there with FRGID "21".
            dashboardItemList.add(new DashboardItemModel(R.drawable.genealogy, "Uni-Level Tree", 30, R.drawable.image4));
            dashboardItemList.add(new DashboardItemModel(R.drawable.artificial_soft_logo, "About Developers", 56, R.drawable.image7));

        }

    }

    /**
     * Despite the name, position is the tile's code, not its index in the grid. Codes with no
     * branch, such as 19 or anything above 56, are ignored. Several codes reuse the same target
     * with different FRGID extras, so the FRGID string, not the code, decides what
     * MemberReportLoadActivity or MemberFormLoadActivity shows.
     */
    @Override
    public void onDashBoardItem(int position) {
        if (position == 0) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "19");
            // Shown before starting the next screen; onResume hides it once this activity comes
            // back to the front.
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 1) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, BalanceActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 2) {
            // Opens the new or existing user dialog first; the spinner is set visible afterwards
            // and stays so until onResume runs again.
            chooseUSerType();
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            Intent goAYNTransioReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goAYNTransioReportLoadActivity.putExtra("FRGID", "02");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goAYNTransioReportLoadActivity);
        } else if (position == 4) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "01");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 5) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "03");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberLoadActivity);
        } else if (position == 6) {
            Intent goWithDrawReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goWithDrawReportLoadActivity.putExtra("FRGID", "05");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goWithDrawReportLoadActivity);
        } else if (position == 7) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "22");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 8) {
            // Codes 8 and 9 both send FRGID "04", but to different activities, so the same FRGID
            // value picks content only within its own target.
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "04");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 9) {
            // Reached from the "Send Money" tile.
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "04");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberLoadActivity);
        } else if (position == 10) {
            // Reached from the "Sending Report" tile.
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "06");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 11) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "10");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 12) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "08");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 13) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "11");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 14) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "17");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 15) {
            Intent goProductList = new Intent(MainActivity.this, ProductListActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goProductList);
            // Must follow startActivity so the fade pair applies to the transition just started.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (position == 16) {
            // Blood Request tile: opens a dialog on this screen, so no spinner is shown.
            popupBloodRequestUI();
        } else if (position == 17) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "20");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 18) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "02");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberLoadActivity);
        } else if (position == 20) {
            // Clears the session, then finishes this activity before starting LoginActivity, so
            // back from login does not return here.
            appSessionManager.logoutUser();
            this.finish();

            Intent goLoginActivity = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(goLoginActivity);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        } else if (position == 21) {
            // Update App tile (21). The store app scheme is tried first; if no app handles it, the
            // thrown ActivityNotFoundException leads to the https store page instead.
            final String appPackageName = getPackageName();
            progressBar.setVisibility(View.VISIBLE);
            try {
                // Any error inside clearPlayStoreData is caught there, so it cannot reach this
                // catch or stop the store launch.
                clearPlayStoreData();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else if (position == 22) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "30");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberLoadActivity);
        } else if (position == 23) {
            Intent goProthomAloActivity = new Intent(MainActivity.this, ProthomAloActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goProthomAloActivity);
        } else if (position == 24) {
            Intent gotoCashOutAcceptActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            gotoCashOutAcceptActivity.putExtra("FRGID", "33");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(gotoCashOutAcceptActivity);

        } else if (position == 25) {
            Intent gotoCashOutAcceptActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            gotoCashOutAcceptActivity.putExtra("FRGID", "34");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(gotoCashOutAcceptActivity);

        } else if (position == 26) {
            Intent acceptedCashout = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            acceptedCashout.putExtra("FRGID", "35");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(acceptedCashout);

        } else if (position == 27) {
            // Here startActivity runs before the spinner is shown; the order differs from most
            // branches, with the same visible result.
            startActivity(new Intent(MainActivity.this, MobileTopupActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 28) {
            startActivity(new Intent(MainActivity.this, OnlineBankingActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 29) {
            startActivity(new Intent(MainActivity.this, MobilePakageActivity.class));
            progressBar.setVisibility(View.VISIBLE);
        } else if (position == 30) {
            Intent gotoMobileBankingActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            gotoMobileBankingActivity.putExtra("FRGID", "36");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(gotoMobileBankingActivity);
        } else if (position == 31) {
            Toast.makeText(MainActivity.this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 32) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 33) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 34) {
            // Add Fund: the fragment goes into the home container and the dashboard layout is
            // hidden; back restores it through onBackPressed.
            replaceFragment(new AddFundFragment());
            // bar is shown only when it holds a view.
            if (bar != null) {
                bar.setVisibility(View.VISIBLE);
            }
            layout.setVisibility(View.GONE);
        } else if (position == 35) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 36) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 37) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 38) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 39) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 40) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 41) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 42) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 43) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 44) {
            // Starts without showing the spinner.
            Intent intent = new Intent(this, DollarBuySellActivity.class);
            startActivity(intent);
        } else if (position == 45) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 46) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            progressBar.setVisibility(View.VISIBLE);
            intent.setData(Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000"));
            // setPackage limits resolution of the view intent to that one app package.
            intent.setPackage("com.google.android.youtube");
            startActivity(intent);
        } else if (position == 47) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // The link form depends on whether the app is installed and on its version code; see
            // getFacebookPageURL.
            String facebookUrl = getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            progressBar.setVisibility(View.VISIBLE);
            startActivity(facebookIntent);
        } else if (position == 48) {
            Intent intent = new Intent(this, BongoBdActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);
        } else if (position == 49) {
            Intent intent = new Intent(this, WeatherActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);
        } else if (position == 50) {
            Toast.makeText(this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 51) {
            Intent intent = new Intent(this, Covid19Activity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(intent);
        } else if (position == 52) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "31");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        } else if (position == 53) {
            Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
            goMemberLoadActivity.putExtra("FRGID", "32");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberLoadActivity);
        } else if (position == 54) {
            Intent goReligiousActivity = new Intent(MainActivity.this, ReligionActivity.class);
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goReligiousActivity);
        } else if (position == 55) {
            // Code 55 only shows a toast; code 56 below goes to the report screen.
            Toast.makeText(MainActivity.this, "Under Development", Toast.LENGTH_SHORT).show();
        } else if (position == 56) {
            Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
            goMemberReportLoadActivity.putExtra("FRGID", "21");
            progressBar.setVisibility(View.VISIBLE);
            startActivity(goMemberReportLoadActivity);
        }
    }


    /*
     * Method to get the facebook page URL to open
     */
    public String getFacebookPageURL(Context context) {
        // The installed app is looked up by package name. If it is found and its version code is
        // at or above the threshold, the page URL is wrapped in a facewebmodal deep link; below
        // the threshold the page link uses FACEBOOK_PAGE_ID; if the package is not installed,
        // NameNotFoundException leads to the plain web URL.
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
     * Builds SearchRecentSuggestions for the given provider authority with mode value 1 and clears
     * its stored history. Any exception is logged and swallowed, so the caller goes on to open the
     * store page regardless.
     */
    private void clearPlayStoreData() {
        try {
            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(MainActivity.this,
                    "com.google.android.finsky.RecentSuggestionsProvider", 1);
            suggestions.clearHistory();
        } catch (Exception e) {
            Log.d("err", e.getMessage());
        }
    }


    /**
     * The fragment's class name serves as its back stack name. popBackStackImmediate with flag 0
     * pops the entries above a matching entry and keeps that entry on top, returning true when one
     * was found; only when none exists is a new replace transaction committed and recorded under
     * the same name, so repeated taps do not stack copies.
     */
    private void replaceFragment(Fragment someFragment) {
        String backStateName = someFragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped) { //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.frmLayout_home_container, someFragment);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }


    /**
     * Two-choice dialog for the member form. "New" starts MemberFormLoadActivity at once with
     * FRGID "01", USERTYPE "0" and USERID "0". "Existing" first opens SearchActivity for a result
     * under request code 420, and onActivityResult then opens the same form with the chosen id.
     */
    void chooseUSerType() {
        final AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
        final AlertDialog adChangeImage = alertadd.create();

        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.dialog_new_old_user_selection, null);

        LinearLayout newJoin = view.findViewById(R.id.lnr_newusers);
        LinearLayout existingJoion = view.findViewById(R.id.lnr_ExistingUser);

        // One intent per dialog; its extras are only set inside the click handler, just before it
        // is started.
        final Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);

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
                Intent goSearchListIntent = new Intent(MainActivity.this, SearchActivity.class);
                // The "backResult" extra of 100 goes to SearchActivity; the 420 request code is
                // what onActivityResult matches on.
                goSearchListIntent.putExtra("backResult", 100);
                startActivityForResult(goSearchListIntent, 420);
                // Dismissed after the launch, so the dialog is gone when the user returns.
                adChangeImage.dismiss();
            }
        });


        adChangeImage.setCancelable(true);
        adChangeImage.setView(view);
        adChangeImage.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the user search started from chooseUSerType uses 420. A cancelled or other result
        // code does nothing.
        if (requestCode == 420) {

            if (resultCode == RESULT_OK) {
                Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
                // Same form and FRGID as a new user, but USERTYPE "1" and the id returned in the
                // result's "id" extra tell the form it is an existing member. For example, a
                // result with id "57" opens the form with USERTYPE "1" and USERID "57".
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "1");
                goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
                startActivity(goMemberLoadActivity);
            }
        }
    }

    /**
     * Dialog with a blood group spinner and a submit button; the group text is taken when the
     * button is pressed.
     */
    private void popupBloodRequestUI() {
        final AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
        final AlertDialog popupBloodRequest = alertadd.create();

        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.dialog_layout_for_blood_request, null);

        final Spinner bloodGroupSpnr = view.findViewById(R.id.spnr_BloodGroup);
        Button btnSubmitRequest = view.findViewById(R.id.btn_bloodRequest);
        btnSubmitRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner's selected item is turned to text and trimmed before it is sent.
                String getBlood = bloodGroupSpnr.getSelectedItem().toString().trim();
                submitRequest(getBlood);
                // Closed right away; the request goes on in the background and shows its own
                // progress dialog.
                popupBloodRequest.dismiss();
            }
        });
        popupBloodRequest.setCancelable(true);
        popupBloodRequest.setView(view);
        popupBloodRequest.show();
    }

    /**
     * Shows a non-cancelable indeterminate progress dialog, then sends the user's name, category
     * and blood group through the API service. Retrofit calls back on the main thread, and both
     * onResponse and onFailure close the dialog and show a toast.
     */
    private void submitRequest(String bloodName) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService mApiService = ApiUtils.getApiService("https://api.example/private/");
        mApiService.submitBloodRequest(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory"), bloodName
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    // Both outcomes show the server's "error_report" text, so the user sees the
                    // server's wording whether the error flag is 0 or not.
                    if (response.body().get("error").getAsInt() == 0) {

                        Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MainActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status is logged with its code and only a generic toast is shown.
                    Log.e("BLOODREQ", response.code() + "! Error");
                    Toast.makeText(MainActivity.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                Log.d("BLOODREQ", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Sets up a list dialog and its adapter over dataModel, then fetches the blood requests. The
     * dialog is shown only when the server returns error 0 and at least one entry; in any other
     * case it never appears.
     */
    private void loadBloodListData() {
        final AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
        final AlertDialog popupBloodListRequest = alertadd.create();

        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(R.layout.dialog_layout_blood_request_list, null);

        RecyclerView recyclerViewBloodReqList = view.findViewById(R.id.rv_bloodRequestList);

        bloodReqAdapter = new BloodRequestListAdapter(dataModel, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewBloodReqList.setLayoutManager(layoutManager);
        recyclerViewBloodReqList.setItemAnimator(new DefaultItemAnimator());
        recyclerViewBloodReqList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerViewBloodReqList.setAdapter(bloodReqAdapter);
        APIService mApiService = ApiUtils.getApiService("https://api.example/private/");
        mApiService.bloodRequestList(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserCategory")
        ).enqueue(new Callback<BloodRequstDataModel>() {
            @Override
            public void onResponse(Call<BloodRequstDataModel> call, Response<BloodRequstDataModel> response) {

                if (response.isSuccessful()) {
                    int errCount = response.body().getError();
                    if (errCount == 0) { //means got the list

                        // An empty list leaves dataModel unchanged and shows nothing.
                        if (response.body().getBloodList().size() > 0) {
                            // Cleared before adding, so entries from an earlier fetch are replaced
                            // rather than appended.
                            dataModel.clear();
                            dataModel.addAll(response.body().getBloodList());
                            bloodReqAdapter.notifyDataSetChanged();

                            popupBloodListRequest.setCancelable(true);
                            popupBloodListRequest.setView(view);
                            popupBloodListRequest.show();
                        }
                    } else {
                        popupBloodListRequest.dismiss();
                    }

                } else { //request failed
                    Log.d("BLOODREQLIST", "onFailure: " + response.body().getErrorReport());
                }
            }

            @Override
            public void onFailure(Call<BloodRequstDataModel> call, Throwable t) {
                Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Same target and FRGID as dashboard code 17, but without the spinner.
     */
    public void worksView(View view) {
        Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "20");
        startActivity(goMemberReportLoadActivity);

    }

    /**
     * Same target and FRGID as dashboard code 52, but without the spinner.
     */
    public void notice(View view) {
        Intent goMemberReportLoadActivity = new Intent(MainActivity.this, MemberReportLoadActivity.class);
        goMemberReportLoadActivity.putExtra("FRGID", "31");
        startActivity(goMemberReportLoadActivity);
    }

    /**
     * Same target and FRGID as dashboard code 53, but without the spinner.
     */
    public void bloodReq(View view) {
        Intent goMemberLoadActivity = new Intent(MainActivity.this, MemberFormLoadActivity.class);
        goMemberLoadActivity.putExtra("FRGID", "32");
        startActivity(goMemberLoadActivity);
    }

    /**
     * Back pops the Add Fund fragment (or leaves the screen); the grid it hid is shown again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        layout.setVisibility(View.VISIBLE);
    }

    /**
     * The up arrow uses the same path as back, so the dashboard layout is restored here too;
     * returning true marks the up press as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
