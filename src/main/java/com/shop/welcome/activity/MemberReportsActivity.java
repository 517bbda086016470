/*
 * Builds a reports menu of eighteen cards, asks the server which reports the member may see, and
 * opens a report screen for the tapped card. onCreate binds the views, wires every card to this
 * activity's onClick and then calls loadData, so the bindings must exist before any listener or
 * callback touches a card. loadData checks connectivity, shows a blocking progress dialog and
 * makes an asynchronous Retrofit call. Its callback copies the menu keys into reportList and uses
 * each key's position to hide or label one card. onClick turns the tapped card into a two-digit
 * code for MemberReportLoadActivity, and both the up arrow and the back key close the screen with
 * a fade.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.Networks.ApiUtil.ApiUtils;
import com.shop.welcome.Networks.Remote.APIService;
import com.shop.welcome.R;
import com.shop.welcome.helpers.CheckInternetConnection;
import com.shop.welcome.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for all eighteen cards itself, so one onClick switch serves every
 * card, and the card order here, in loadData and in onClick must stay aligned.
 */
public class MemberReportsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tappable cards, one per report slot; loadData hides or shows each one by its position in the
     * server menu, and onCreate registers this activity as the click listener of each.
     */
    @BindView(R.id.cv_MemberForm_Tree)
    CardView cardViewTree;
    @BindView(R.id.cv_MemberForm_TeamInfo)
    CardView cardViewTeamInfo;
    @BindView(R.id.cv_MemberForm_IncomeBalance)
    CardView cardViewIncomeBalace;
    @BindView(R.id.cv_MemberForm_Generation)
    CardView cardViewGeneration;
    @BindView(R.id.cv_MemberForm_WithdrawReport)
    CardView cardViewWithdrawReport;
    @BindView(R.id.cv_MemberForm_FundTransferReport)
    CardView cardViewFundTransferReport;
    @BindView(R.id.cv_MemberForm_MatchingReport)
    CardView cardViewMatchingReport;
    @BindView(R.id.cv_MemberForm_PurchaseCommission)
    CardView cardViewPurchaseCommission;
    @BindView(R.id.cv_MemberForm_AutoClub)
    CardView cardViewAutoClub;
    @BindView(R.id.cv_MemberForm_ProductList)
    CardView cardViewProductList;
    @BindView(R.id.cv_MemberForm_PurchaseReport)
    CardView cardViewPurchaseReport;
    @BindView(R.id.cv_MemberForm_StockReport)
    CardView cardViewStockReport;
    @BindView(R.id.cv_MemberForm_AgentComm)
    CardView cardViewAgentCommission;
    @BindView(R.id.cv_MemberForm_AgentWithdraw)
    CardView cardViewAgentWithdrawReport;
    @BindView(R.id.cv_MemberForm_MemberPayment)
    CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_PipClub)
    CardView cardViewPIPClub;
    @BindView(R.id.cv_MemberForm_AdminList)
    CardView cardViewAdminList;
    @BindView(R.id.cv_MemberForm_GameReport)
    CardView cardViewGameReport;

    /**
     * Companion views that loadData shows and hides together with the card of the same slot, so a
     * hidden report leaves neither its card nor this view on screen.
     */
    @BindView(R.id.view_MemberForm_Tree)
    View viewTree;
    @BindView(R.id.view_MemberForm_TeamInfo)
    View viewTeamInfo;
    @BindView(R.id.view_MemberForm_IncomeBalance)
    View viewIncomeBalance;
    @BindView(R.id.view_MemberForm_Generation)
    View viewGeneration;
    @BindView(R.id.view_MemberForm_WithdrawReport)
    View viewWithdrawReport;
    @BindView(R.id.view_MemberForm_FundTransferReport)
    View viewFundTransferReport;
    @BindView(R.id.view_MemberForm_MatchingReport)
    View viewMatchingReport;
    @BindView(R.id.view_MemberForm_PurchaseCommission)
    View viewPurchaseCommission;
    @BindView(R.id.view_MemberForm_AutoClub)
    View viewAutoClub;
    @BindView(R.id.view_MemberForm_ProductList)
    View viewProductList;
    @BindView(R.id.view_MemberForm_PurchaseReport)
    View viewPurchaseReport;
    @BindView(R.id.view_MemberForm_StockReport)
    View viewStockReport;
    @BindView(R.id.view_MemberForm_AgentCommission)
    View viewAgentCommission;
    @BindView(R.id.view_MemberForm_AgentWithdrawRepo)
    View viewAgentWithdrawReport;
    @BindView(R.id.view_MemberForm_MemberPayment)
    View viewMemberPayment;
    @BindView(R.id.view_MemberForm_PipClub)
    View viewPipClub;
    @BindView(R.id.view_MemberForm_AdminList)
    View viewAdminList;
    @BindView(R.id.view_MemberForm_GameReport)
    View viewGameReport;


    /**
     * Label of each card; loadData sets it to the server's key for that slot with underscores
     * turned into spaces, and leaves the layout text alone when the slot is hidden.
     */
    @BindView(R.id.txt_MemberForm_Tree)
    TextView textViewTree;
    @BindView(R.id.txt_MemberForm_TeamInfo)
    TextView textViewTeamInfo;
    @BindView(R.id.txt_MemberForm_IncomeBalance )
    TextView textViewIncomeBalance;
    @BindView(R.id.txt_MemberForm_Generation )
    TextView textViewGeneration;
    @BindView(R.id.txt_MemberForm_WithdrawReport)
    TextView textViewWithdrawReport;
    @BindView(R.id.txt_MemberForm_FundTransferReport)
    TextView textViewFundTransferReport;
    @BindView(R.id.txt_MemberForm_MatchingReport)
    TextView textViewMatchingReport;
    @BindView(R.id.txt_MemberForm_PurchaseCommission)
    TextView textViewPurchaseCommission;
    @BindView(R.id.txt_MemberForm_AutoClub)
    TextView textViewAutoClub;
    @BindView(R.id.txt_MemberForm_ProductList)
    TextView textViewProductList;
    @BindView(R.id.txt_MemberForm_PurchaseReport)
    TextView textViewPurchaseReport;
    @BindView(R.id.txt_MemberForm_StockReport)
    TextView textViewStockReport;
    @BindView(R.id.txt_MemberForm_AgentCommission)
    TextView textViewAgentCommission;
    @BindView(R.id.txt_MemberForm_AgentWithdrawRepo)
    TextView textViewAgentWithdrawReport;
    @BindView(R.id.txt_MemberForm_MemberPayment)
    TextView textViewMemberPayment;
    @BindView(R.id.txt_MemberForm_PipClub)
    TextView textViewPipClub;
    @BindView(R.id.txt_MemberForm_AdminList)
    TextView textViewAdminList;
    @BindView(R.id.txt_MemberForm_GameReport)
    TextView textViewGameReport;

    /**
     * Report keys in the order the server sent them; entries are only appended, so positions 0 to
     * 17 match the current response only while the list starts empty, as it does when loadData
     * first reaches the network.
     */
    List<String> reportList;

    /**
     * Consulted at the start of each loadData call to choose between the network request and the
     * retry snackbar.
     */
    private CheckInternetConnection checkInternetConnection;
    /**
     * Source of the stored user details; loadData reads their "baseURL" entry to build the API
     * service.
     */
    private AppSessionManager appSessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_reports);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){ // Use Status Bar Color only for SDK >= 21
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // let the window draw the system bar backgrounds so the color can be changed
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Created before loadData runs, because the response callback appends to it.
        reportList=new ArrayList<>();

        // Needs a Context, so it is built here once the activity exists.
        appSessionManager=new AppSessionManager(this);
        checkInternetConnection=new CheckInternetConnection();

        // ToolBar
        Toolbar myToolbar =  findViewById(R.id.toolbar_memberReporst);
        // Installs the toolbar as the action bar, which makes getSupportActionBar return it below
        // and routes the up arrow to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Reports");
        // Fills every @BindView field; it has to run before the listener calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this);

        // Onclick
        cardViewTree.setOnClickListener(this);
        cardViewTeamInfo.setOnClickListener(this);
        cardViewIncomeBalace.setOnClickListener(this);
        cardViewGeneration.setOnClickListener(this);
        cardViewWithdrawReport.setOnClickListener(this);
        cardViewFundTransferReport.setOnClickListener(this);
        cardViewMatchingReport.setOnClickListener(this);
        cardViewPurchaseCommission.setOnClickListener(this);
        cardViewAutoClub.setOnClickListener(this);
        cardViewProductList.setOnClickListener(this);
        cardViewPurchaseReport.setOnClickListener(this);
        cardViewStockReport.setOnClickListener(this);
        cardViewAgentCommission.setOnClickListener(this);
        cardViewAgentWithdrawReport.setOnClickListener(this);
        cardViewMemberPayment.setOnClickListener(this);
        cardViewPIPClub.setOnClickListener(this);
        cardViewAdminList.setOnClickListener(this);
        cardViewGameReport.setOnClickListener(this);


        // Starts the menu request once every card is bound and wired; until the response arrives
        // all cards keep their layout visibility and text.
        loadData();

    }

    /**
     * Fetches the member's report menu and applies it to the cards or, when offline, shows a
     * snackbar whose RETRY action calls this method again. Only the network branch touches
     * reportList; the snackbar branch makes no request.
     */
    private void loadData(){
        if (checkInternetConnection.isInternetAvailable(this)){
            // The dialog is not cancelable, so the screen stays blocked until onResponse or
            // onFailure dismisses it.
            final MaterialDialog dialog = new MaterialDialog.Builder(MemberReportsActivity.this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The service is built on each call from the base URL saved in the session, so it uses
            // whatever address is stored at the time of the request.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            // Retrofit runs the request off the main thread and delivers these callbacks back on
            // it on Android, which is why the card views can be changed directly inside them.
            mApiService.getMenuData().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-2xx status skips all card handling and only logs the code and shows a
                    // generic toast; a 2xx body is read as a JSON object.
                    if (response.isSuccessful()) {
                        // The body carries an integer "error" field; zero means the menu follows,
                        // anything else means "error_report" holds a message to show.
                        int errCount = response.body().get("error").getAsInt();
                        if (errCount == 0) {
                            // Only the first element of the "reports" array is used; it is an
                            // object whose keys are report names and whose values are the on/off
                            // flags.
                            JsonArray reportArr=response.body().get("reports").getAsJsonArray();
                            JsonObject menuObj=reportArr.get(0).getAsJsonObject();

                            // Gson keeps object members in the order they appeared in the JSON, so
                            // iterating this set yields the keys in response order.
                            Set< Map.Entry< String,JsonElement> > entries = menuObj.entrySet();

                            // Report names are the keys; their order decides which card each one fills
                            for(Map.Entry<String,JsonElement> entry : entries) {
                                // For a menu such as {"Tree":"1","Team_Info":"0",...} this leaves
                                // "Tree" at index 0 and "Team_Info" at index 1.
                                reportList.add(entry.getKey());
                            }

                            // Slot 0 drives the first card. A flag whose string form is exactly
                            // "0" hides the card and its companion view; any other value shows
                            // both and labels the card with the key. The menu needs at least
                            // eighteen keys, since slots up to 17 are read and a shorter list
                            // makes reportList.get throw inside this callback.
                            if (menuObj.get(reportList.get(0)).getAsString().equals("0")){
                                cardViewTree.setVisibility(View.GONE);
                                viewTree.setVisibility(View.GONE);
                            }else{
                                cardViewTree.setVisibility(View.VISIBLE);
                                viewTree.setVisibility(View.VISIBLE);
                                // A key "Auto_Club_Report" shows as "Auto Club Report"; every
                                // underscore is replaced, not just the first.
                                textViewTree.setText(reportList.get(0).replace("_"," "));
                            }

                            // The second key drives the second card the same way; with
                            // "Team_Info":"0" the card and its companion view both become GONE, so
                            // they take no space and leave no gap.
                            if (menuObj.get(reportList.get(1)).getAsString().equals("0")){
                                cardViewTeamInfo.setVisibility(View.GONE);
                                viewTeamInfo.setVisibility(View.GONE);
                            }else{
                                cardViewTeamInfo.setVisibility(View.VISIBLE);
                                viewTeamInfo.setVisibility(View.VISIBLE);
                                textViewTeamInfo.setText(reportList.get(1).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(2)).getAsString().equals("0")){
                                cardViewIncomeBalace.setVisibility(View.GONE);
                                viewIncomeBalance.setVisibility(View.GONE);
                            }else{
                                cardViewIncomeBalace.setVisibility(View.VISIBLE);
                                viewIncomeBalance.setVisibility(View.VISIBLE);
                                textViewIncomeBalance.setText(reportList.get(2).replace("_"," "));
                            }

                            // A JSON number written as 0 also hides the card, because its
                            // getAsString yields "0".
                            if (menuObj.get(reportList.get(3)).getAsString().equals("0")){
                                cardViewGeneration.setVisibility(View.GONE);
                                viewGeneration.setVisibility(View.GONE);
                            }else{
                                cardViewGeneration.setVisibility(View.VISIBLE);
                                viewGeneration.setVisibility(View.VISIBLE);
                                textViewGeneration.setText(reportList.get(3).replace("_"," "));
                            }

                            // Values such as "00" or "false" are not equal to "0" and therefore
                            // show the card.
                            if (menuObj.get(reportList.get(4)).getAsString().equals("0")){
                                cardViewWithdrawReport.setVisibility(View.GONE);
                                viewWithdrawReport.setVisibility(View.GONE);
                            }else{
                                cardViewWithdrawReport.setVisibility(View.VISIBLE);
                                viewWithdrawReport.setVisibility(View.VISIBLE);
                                textViewWithdrawReport.setText(reportList.get(4).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(5)).getAsString().equals("0")){
                                cardViewFundTransferReport.setVisibility(View.GONE);
                                viewFundTransferReport.setVisibility(View.GONE);
                            }else{
                                cardViewFundTransferReport.setVisibility(View.VISIBLE);
                                viewFundTransferReport.setVisibility(View.VISIBLE);
                                textViewFundTransferReport.setText(reportList.get(5).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(6)).getAsString().equals("0")){
                                cardViewMatchingReport.setVisibility(View.GONE);
                                viewMatchingReport.setVisibility(View.GONE);
                            }else{
                                cardViewMatchingReport.setVisibility(View.VISIBLE);
                                viewMatchingReport.setVisibility(View.VISIBLE);
                                textViewMatchingReport.setText(reportList.get(6).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(7)).getAsString().equals("0")){
                                cardViewPurchaseCommission.setVisibility(View.GONE);
                                viewPurchaseCommission.setVisibility(View.GONE);
                            }else{
                                cardViewPurchaseCommission.setVisibility(View.VISIBLE);
                                viewPurchaseCommission.setVisibility(View.VISIBLE);
                                textViewPurchaseCommission.setText(reportList.get(7).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(8)).getAsString().equals("0")){
                                cardViewAutoClub.setVisibility(View.GONE);
                                viewAutoClub.setVisibility(View.GONE);
                            }else{
                                cardViewAutoClub.setVisibility(View.VISIBLE);
                                viewAutoClub.setVisibility(View.VISIBLE);
                                textViewAutoClub.setText(reportList.get(8).replace("_"," "));
                            }


                            // Slot 9 fills the tenth card; its label comes from the server key, so
                            // the text shown can differ from the card's layout name.
                            if (menuObj.get(reportList.get(9)).getAsString().equals("0")){
                                cardViewProductList.setVisibility(View.GONE);
                                viewProductList.setVisibility(View.GONE);
                            }else{
                                cardViewProductList.setVisibility(View.VISIBLE);
                                viewProductList.setVisibility(View.VISIBLE);
                                textViewProductList.setText(reportList.get(9).replace("_"," "));
                            }


                            if (menuObj.get(reportList.get(10)).getAsString().equals("0")){
                                cardViewPurchaseReport.setVisibility(View.GONE);
                                viewPurchaseReport.setVisibility(View.GONE);
                            }else{
                                cardViewPurchaseReport.setVisibility(View.VISIBLE);
                                viewPurchaseReport.setVisibility(View.VISIBLE);
                                textViewPurchaseReport.setText(reportList.get(10).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(11)).getAsString().equals("0")){
                                cardViewStockReport.setVisibility(View.GONE);
                                viewStockReport.setVisibility(View.GONE);
                            }else{
                                cardViewStockReport.setVisibility(View.VISIBLE);
                                viewStockReport.setVisibility(View.VISIBLE);
                                textViewStockReport.setText(reportList.get(11).replace("_"," "));
                            }


                            if (menuObj.get(reportList.get(12)).getAsString().equals("0")){
                                cardViewAgentCommission.setVisibility(View.GONE);
                                viewAgentCommission.setVisibility(View.GONE);
                            }else{
                                cardViewAgentCommission.setVisibility(View.VISIBLE);
                                viewAgentCommission.setVisibility(View.VISIBLE);
                                textViewAgentCommission.setText(reportList.get(12).replace("_"," "));
                            }


                            if (menuObj.get(reportList.get(13)).getAsString().equals("0")){
                                cardViewAgentWithdrawReport.setVisibility(View.GONE);
                                viewAgentWithdrawReport.setVisibility(View.GONE);
                            }else{
                                cardViewAgentWithdrawReport.setVisibility(View.VISIBLE);
                                viewAgentWithdrawReport.setVisibility(View.VISIBLE);
                                textViewAgentWithdrawReport.setText(reportList.get(13).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(14)).getAsString().equals("0")){
                                cardViewMemberPayment.setVisibility(View.GONE);
                                viewMemberPayment.setVisibility(View.GONE);
                            }else{
                                cardViewMemberPayment.setVisibility(View.VISIBLE);
                                viewMemberPayment.setVisibility(View.VISIBLE);
                                textViewMemberPayment.setText(reportList.get(14).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(15)).getAsString().equals("0")){
                                cardViewPIPClub.setVisibility(View.GONE);
                                viewPipClub.setVisibility(View.GONE);
                            }else{
                                cardViewPIPClub.setVisibility(View.VISIBLE);
                                viewPipClub.setVisibility(View.VISIBLE);
                                textViewPipClub.setText(reportList.get(15).replace("_"," "));
                            }

                            if (menuObj.get(reportList.get(16)).getAsString().equals("0")){
                                cardViewAdminList.setVisibility(View.GONE);
                                viewAdminList.setVisibility(View.GONE);
                            }else{
                                cardViewAdminList.setVisibility(View.VISIBLE);
                                viewAdminList.setVisibility(View.VISIBLE);
                                textViewAdminList.setText(reportList.get(16).replace("_"," "));
                            }

                            // Slot 17 is the last one read; keys past the eighteenth are collected
                            // into reportList but never shown.
                            if (menuObj.get(reportList.get(17)).getAsString().equals("0")){
                                cardViewGameReport.setVisibility(View.GONE);
                                viewGameReport.setVisibility(View.GONE);
                            }else{
                                cardViewGameReport.setVisibility(View.VISIBLE);
                                viewGameReport.setVisibility(View.VISIBLE);
                                textViewGameReport.setText(reportList.get(17).replace("_"," "));
                            }



                        } else {
                            // For a non-zero error count the server's "error_report" text is shown
                            // as-is and the cards keep their layout state.
                            Toast.makeText(MemberReportsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e("MENU_REPORT", "Error :" + response.code());
                        Toast.makeText(MemberReportsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after each branch that returns normally, so the blocking dialog
                    // closes on success, on a server error count and on an HTTP error status.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // On a network or conversion failure the dialog is closed and the cause only
                    // logged, so the user sees the cards in their layout state with no message.
                    dialog.dismiss();
                    Log.d("MENU_REPORT", "onFailure: "+t.getMessage());
                }
            });

        }else {
            // Indefinite length keeps the snackbar up until the user acts; it is attached to the
            // window's root view.
            Snackbar snackbar = Snackbar
                    .make(getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Runs the whole connectivity check again, so a still-missing
                            // connection simply shows a new snackbar.
                            loadData();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the message TextView inside the
            // snackbar's view, which is how its text color is changed.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Every registered card lands here; the code sent is the card's slot plus one, so slot 0 (the
     * Tree card) sends "01" and slot 17 (the Game Report card) sends "18", under the extra key
     * "FRGID".
     */
    @Override
    public void onClick(View view) {
        // The intent is created before the switch, so a view without a case would still start the
        // report screen without an FRGID extra; only the eighteen cards are registered here, so
        // each click carries a code.
        Intent goMemberReportLoadActivity=new Intent(this,MemberReportLoadActivity.class);
        switch (view.getId()){
            case R.id.cv_MemberForm_Tree:
                goMemberReportLoadActivity.putExtra("FRGID","01");
                break;
            case R.id.cv_MemberForm_TeamInfo:
                goMemberReportLoadActivity.putExtra("FRGID","02");
                break;
            case R.id.cv_MemberForm_IncomeBalance:
                goMemberReportLoadActivity.putExtra("FRGID","03");
                break;
            case R.id.cv_MemberForm_Generation:
                goMemberReportLoadActivity.putExtra("FRGID","04");
                break;
            case R.id.cv_MemberForm_WithdrawReport:
                goMemberReportLoadActivity.putExtra("FRGID","05");
                break;
            case R.id.cv_MemberForm_FundTransferReport:
                goMemberReportLoadActivity.putExtra("FRGID","06");
                break;
            case R.id.cv_MemberForm_MatchingReport:
                goMemberReportLoadActivity.putExtra("FRGID","07");
                break;
            case R.id.cv_MemberForm_PurchaseCommission:
                goMemberReportLoadActivity.putExtra("FRGID","08");
                break;
            case R.id.cv_MemberForm_AutoClub:
                goMemberReportLoadActivity.putExtra("FRGID","09");
                break;
            case R.id.cv_MemberForm_ProductList:
                goMemberReportLoadActivity.putExtra("FRGID","10");
                break;
            case R.id.cv_MemberForm_PurchaseReport:
                goMemberReportLoadActivity.putExtra("FRGID","11");
                break;
            case R.id.cv_MemberForm_StockReport:
                goMemberReportLoadActivity.putExtra("FRGID","12");
                break;
            case R.id.cv_MemberForm_AgentComm:
                goMemberReportLoadActivity.putExtra("FRGID","13");
                break;
            case R.id.cv_MemberForm_AgentWithdraw:
                goMemberReportLoadActivity.putExtra("FRGID","14");
                break;
            case R.id.cv_MemberForm_MemberPayment:
                goMemberReportLoadActivity.putExtra("FRGID","15");
                break;
            case R.id.cv_MemberForm_PipClub:
                goMemberReportLoadActivity.putExtra("FRGID","16");
                break;
            case R.id.cv_MemberForm_AdminList:
                goMemberReportLoadActivity.putExtra("FRGID","17");
                break;
            case R.id.cv_MemberForm_GameReport:
                goMemberReportLoadActivity.putExtra("FRGID","18");
                break;
        }
        // Starts the report screen on top of this one, so returning from it comes back to this
        // menu with its cards as they were.
        startActivity(goMemberReportLoadActivity);
    }

    /**
     * Handles the toolbar's up arrow enabled in onCreate; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                // Called right after finish so the closing uses a fade instead of the default
                // transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The back key closes with the same fade as the up arrow; any other key returns false,
     * reporting it unhandled here without passing it to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
        }
        return false;
    }

}
