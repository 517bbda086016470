/*
 * Shows a grid of member form cards, asks the server which forms are enabled and what they are
 * called, and opens MemberFormLoadActivity with the FRGID code of the tapped card. loadData runs
 * once from onCreate, and again only from the retry action of the offline snackbar. Its callback
 * hides the cards whose flag is "0" and relabels the rest with their server key names. The
 * registration card first asks whether the member is new or existing. A new member goes straight
 * to the form, while an existing one is picked in SearchActivity and comes back through
 * onActivityResult with request code 420.
 */
package com.shop.welcome.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
 * This activity handles the clicks of all nine cards itself, and onClick tells them apart by view
 * id.
 */
public class MemberFormsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each form has a card, a title text and a separate view, all filled by ButterKnife.bind in
     * onCreate. In loadData a card and its view are always hidden or shown together.
     */
    @BindView(R.id.cv_MemberForm_JoiningForm)
    CardView cardViewJoiningForm;
    @BindView(R.id.cv_MemberForm_Payment)
    CardView cardViewPayment;
    @BindView(R.id.cv_MemberForm_Withdraw)
    CardView cardViewWithdraw;
    @BindView(R.id.cv_MemberForm_FundTransfer)
    CardView cardViewFundTransfer;
    @BindView(R.id.cv_MemberForm_Renew)
    CardView cardViewRenew;
    @BindView(R.id.cv_MemberForm_ProductTransfer)
    CardView cardViewProductTransfer;
    @BindView(R.id.cv_MemberForm_AgentWithdraw)
    CardView cardViewAgentWithdraw;
    @BindView(R.id.cv_MemberForm_MemberPayment)
    CardView cardViewMemberPayment;
    @BindView(R.id.cv_MemberForm_Games)
    CardView cardViewGames;
    @BindView(R.id.txt_MemberForm_JoiningForm)
    TextView textViewJoiningForm;
    @BindView(R.id.view_MemberForm_JoiningForm)
    View viewJoiningForm;
    @BindView(R.id.txt_MemberForm_Payment)
    TextView textViewPayment;
    @BindView(R.id.view_MemberForm_Payment)
    View viewPayment;
    @BindView(R.id.txt_MemberForm_Withdraw)
    TextView textViewWithdraw;
    @BindView(R.id.view_MemberForm_Withdraw)
    View viewWithdraw;
    @BindView(R.id.txt_MemberForm_FundTransfer)
    TextView textViewFundTransfer;
    @BindView(R.id.view_MemberForm_FundTransfer)
    View viewFundTransfer;
    @BindView(R.id.txt_MemberForm_Renew)
    TextView textViewRenew;
    @BindView(R.id.view_MemberForm_Renew)
    View viewRenew;
    @BindView(R.id.txt_MemberForm_ProductTransfer)
    TextView textViewProductTransfer;
    @BindView(R.id.view_MemberForm_ProductTransfer)
    View viewProductTransfer;
    @BindView(R.id.txt_MemberForm_AgentWithdraw)
    TextView textViewAgentWithdraw;
    @BindView(R.id.view_MemberForm_AgentWithdraw)
    View viewAgentWithdraw;
    @BindView(R.id.txt_MemberForm_MemberPayment)
    TextView textViewMemberPayment;
    @BindView(R.id.view_MemberForm_MemberPayment)
    View viewMemberPayment;
    @BindView(R.id.txt_MemberForm_Games)
    TextView textViewGames;
    @BindView(R.id.view_MemberForm_Games)
    View viewGames;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Holds the keys of the server's menu object in the order they arrive. Positions 0 to 8 are
     * tied by position to the nine cards, in the order the fields above are declared. Entries are
     * appended and never cleared.
     */
    List<String> formList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_forms);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(this);
        //actionbar toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar_memberForms);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // ButterKnife.bind must run after setContentView and before any bound field is used, such
        // as by the listeners set below.
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Forms");
        appSessionManager = new AppSessionManager(this);
        checkInternetConnection = new CheckInternetConnection();
        cardViewJoiningForm.setOnClickListener(this);
        cardViewPayment.setOnClickListener(this);
        cardViewWithdraw.setOnClickListener(this);
        cardViewFundTransfer.setOnClickListener(this);
        cardViewRenew.setOnClickListener(this);
        cardViewProductTransfer.setOnClickListener(this);
        cardViewAgentWithdraw.setOnClickListener(this);
        cardViewMemberPayment.setOnClickListener(this);
        cardViewGames.setOnClickListener(this);

        // The request starts only after every listener is set. The cards can therefore be tapped
        // while the menu loads, and they show their layout defaults until the response arrives.
        loadData();
    }

    private void loadData() {
        // Without a connection no request is made. Instead a snackbar offers a retry, and the
        // cards stay as the layout defines them.
        if(checkInternetConnection.isInternetAvailable(this)) {
           // The dialog is not cancelable, so it covers the screen until one of the two callbacks
           // dismisses it.
           MaterialDialog dialog=new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
           // The base URL is read from the session's user details each time a load runs.
           APIService mApiService= ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getMenuData().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // A non-2xx status is only logged and toasted with a generic message. A 2xx
                    // body whose "error" field is not 0 shows the server's error_report instead.
                    if(response.isSuccessful()){
                        int errCount=response.body().get("error").getAsInt();
                        if(errCount==0){
                            JsonArray formArr=response.body().get("forms").getAsJsonArray();
                            // Only the first element of "forms" is read. Its keys are the form
                            // names and its values are the enable flags.
                            JsonObject menuObj=formArr.get(0).getAsJsonObject();
                            // Gson's JsonObject keeps its keys in insertion order, so formList
                            // follows the order in which the server wrote them.
                            Set<Map.Entry<String,JsonElement>> entries=menuObj.entrySet();
                            for (Map.Entry<String,JsonElement> entry:entries){
                                formList.add(entry.getKey());
                            }
                            // Worked case: a first entry "Joining_Form": "0" hides the joining
                            // card and its view, while "Joining_Form": "1" shows them titled
                            // "Joining Form". Any value other than "0" counts as enabled.
                            if(menuObj.get(formList.get(0)).getAsString().equals("0")){
                                cardViewJoiningForm.setVisibility(View.GONE);
                                viewJoiningForm.setVisibility(View.GONE);
                            }else {
                                cardViewJoiningForm.setVisibility(View.VISIBLE);
                                viewJoiningForm.setVisibility(View.VISIBLE);
                                textViewJoiningForm.setText(formList.get(0).replace("_"," "));
                            }
                            // From here on each index drives the next card in turn: 1 payment, 2
                            // withdraw, 3 fund transfer, 4 renew, 5 product transfer. Reordering
                            // the server's keys therefore moves both titles and flags onto other
                            // cards.
                            if(menuObj.get(formList.get(1)).getAsString().equals("0")){
                                cardViewPayment.setVisibility(View.GONE);
                                viewPayment.setVisibility(View.GONE);
                            }else {
                                cardViewPayment.setVisibility(View.VISIBLE);
                                viewPayment.setVisibility(View.VISIBLE);
                                textViewPayment.setText(formList.get(1).replace("_"," "));
                            }
                            if(menuObj.get(formList.get(2)).getAsString().equals("0")){
                                cardViewWithdraw.setVisibility(View.GONE);
                                viewWithdraw.setVisibility(View.GONE);
                            }else {
                                cardViewWithdraw.setVisibility(View.VISIBLE);
                                viewWithdraw.setVisibility(View.VISIBLE);
                                textViewWithdraw.setText(formList.get(2).replace("_"," "));
                            }
                            if(menuObj.get(formList.get(3)).getAsString().equals("0")){
                                cardViewFundTransfer.setVisibility(View.GONE);
                                viewFundTransfer.setVisibility(View.GONE);
                            }else {
                                cardViewFundTransfer.setVisibility(View.VISIBLE);
                                viewFundTransfer.setVisibility(View.VISIBLE);
                                textViewFundTransfer.setText(formList.get(3).replace("_"," "));
                            }
                            if(menuObj.get(formList.get(4)).getAsString().equals("0")){
                                cardViewRenew.setVisibility(View.GONE);
                                viewRenew.setVisibility(View.GONE);
                            }else {
                                cardViewRenew.setVisibility(View.VISIBLE);
                                viewRenew.setVisibility(View.VISIBLE);
                                textViewRenew.setText(formList.get(4).replace("_"," "));
                            }
                            if(menuObj.get(formList.get(5)).getAsString().equals("0")){
                                cardViewProductTransfer.setVisibility(View.GONE);
                                viewProductTransfer.setVisibility(View.GONE);
                            }else {
                                cardViewProductTransfer.setVisibility(View.VISIBLE);
                                viewProductTransfer.setVisibility(View.VISIBLE);
                                textViewProductTransfer.setText(formList.get(5).replace("_"," "));
                            }

                            // Index 6 drives the agent withdraw card, whose tap sends FRGID "07".
                            if(menuObj.get(formList.get(6)).getAsString().equals("0")){
                                cardViewAgentWithdraw.setVisibility(View.GONE);
                                viewAgentWithdraw.setVisibility(View.GONE);
                            }else {
                                cardViewAgentWithdraw.setVisibility(View.VISIBLE);
                                viewAgentWithdraw.setVisibility(View.VISIBLE);
                                textViewAgentWithdraw.setText(formList.get(6).replace("_"," "));
                            }

                            if(menuObj.get(formList.get(7)).getAsString().equals("0")){
                                cardViewMemberPayment .setVisibility(View.GONE);
                                viewMemberPayment.setVisibility(View.GONE);
                            }else {
                                cardViewMemberPayment.setVisibility(View.VISIBLE);
                                viewMemberPayment.setVisibility(View.VISIBLE);
                                textViewMemberPayment.setText(formList.get(7).replace("_"," "));
                            }

                            // Index 8 is the last one read, so the object must hold at least nine
                            // keys and any keys after the ninth are ignored.
                            if(menuObj.get(formList.get(8)).getAsString().equals("0")){
                                cardViewGames.setVisibility(View.GONE);
                                viewGames.setVisibility(View.GONE);
                            }else {
                                cardViewGames.setVisibility(View.VISIBLE);
                                viewGames.setVisibility(View.VISIBLE);
                                textViewGames.setText(formList.get(8).replace("_"," "));
                            }

                        }else {
                            // The server's error_report text is shown to the user as given, and no
                            // card is changed.
                            Toast.makeText(MemberFormsActivity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Log.e("MENU_REPORT", "Error :"+ response.code());
                        Toast.makeText(MemberFormsActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                    }
                    // Reached after every handled outcome of onResponse, so the blocking dialog
                    // closes whether or not the menu was applied.
                    dialog.dismiss();
                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A network failure closes the dialog and only logs. The user sees no message,
                    // and the cards keep their layout defaults.
                    dialog.dismiss();
                    Log.d("MENU_FORM", "onFailure: "+ t.getMessage());
                }
            });

        }else {
            // LENGTH_INDEFINITE keeps the bar visible until the user acts on it. RETRY calls
            // loadData again, which rechecks the connection and may show a new snackbar.
            final Snackbar snackbar = Snackbar
                    .make(MemberFormsActivity.this.getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the message TextView inside the
            // snackbar view, which lets its colour be changed.
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }

    }

    @Override
    public void onClick(View view) {
        // One intent is built for every tap. The joining card ignores it, because chooseUSerType
        // builds its own.
        Intent goMemberLoadActivity=new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);
        switch (view.getId()){
            // Registration goes through the new-or-existing dialog instead of starting the form
            // directly.
            case R.id.cv_MemberForm_JoiningForm:
                chooseUSerType();
                break;
            case R.id.cv_MemberForm_Payment:
                // Each FRGID here matches a branch in MemberFormLoadActivity.onCreate. None of
                // these taps sends USERID or USERTYPE, so that activity keeps its "0" defaults.
                goMemberLoadActivity.putExtra("FRGID", "02");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_Withdraw:
                goMemberLoadActivity.putExtra("FRGID", "03");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_FundTransfer:
                goMemberLoadActivity.putExtra("FRGID", "04");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_Renew:
                goMemberLoadActivity.putExtra("FRGID", "05");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_ProductTransfer:
                goMemberLoadActivity.putExtra("FRGID", "06");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_AgentWithdraw:
                // "07" is the only code whose extras MemberFormLoadActivity hands on to its
                // fragment as arguments.
                goMemberLoadActivity.putExtra("FRGID", "07");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_MemberPayment:
                goMemberLoadActivity.putExtra("FRGID", "08");
                startActivity(goMemberLoadActivity);
                break;
            case R.id.cv_MemberForm_Games:
                goMemberLoadActivity.putExtra("FRGID", "09");
                startActivity(goMemberLoadActivity);
                break;

        }
    }

    /*
     *
     *  Pop up dialog
     *
     */
    void chooseUSerType(){
        // The dialog is created before its custom view exists so that both click handlers can
        // capture and close it. setView is applied further down, before show.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        final AlertDialog adChangeImage=builder.create();
        View customView=getLayoutInflater().inflate(R.layout.dialog_new_old_user_selection,null);

        LinearLayout newJoin=customView.findViewById(R.id.lnr_newusers);
        LinearLayout existingJoion=customView.findViewById(R.id.lnr_ExistingUser);

        // Declared final so the anonymous handler can use it. Only the new-member path sends it.
        final Intent goMemberLoadActivity=new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);
        newJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMemberLoadActivity.putExtra("FRGID", "01");
                // A new member is sent with USERTYPE "0" and USERID "0", the same values
                // MemberFormLoadActivity uses as its defaults. With that type no placement extras
                // are read there.
                goMemberLoadActivity.putExtra("USERTYPE", "0");
                goMemberLoadActivity.putExtra("USERID", "0");
                startActivity(goMemberLoadActivity);
                adChangeImage.dismiss();
            }
        });
        existingJoion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goSearchListIntent = new Intent(MemberFormsActivity.this, SearchActivity.class);
                // Request code 420 is the value onActivityResult checks. The extra value 100 is
                // passed to SearchActivity unchanged.
                goSearchListIntent.putExtra("backResult",100);
                startActivityForResult(goSearchListIntent,420);

                adChangeImage.dismiss();
            }
        });


        // The user can dismiss the dialog by tapping outside it or pressing back, and in that case
        // nothing is started.
        adChangeImage.setCancelable(true);
        adChangeImage.setView(customView);
        adChangeImage.show();
    }

    /*
     * CallBack for search member
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with any other request code is handled only by the superclass call above.
        if (requestCode == 420) {

            // A cancelled search opens nothing. On success the chosen member's "id" extra becomes
            // USERID, sent with USERTYPE "1".
            if (resultCode == RESULT_OK) {
                Intent goMemberLoadActivity = new Intent(MemberFormsActivity.this, MemberFormLoadActivity.class);
                goMemberLoadActivity.putExtra("FRGID", "01");
                goMemberLoadActivity.putExtra("USERTYPE", "1");
                goMemberLoadActivity.putExtra("USERID", data.getStringExtra("id"));
                startActivity(goMemberLoadActivity);
            }

        }
    }

    /*
     *
     *  Action bar back button
     *
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up button finishes this screen and swaps the default exit animation for the
                // same fade MemberFormLoadActivity uses.
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /*
    *
    * Button back press
    *
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the activity with the same fade as the up button. Other keys return false
        // without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }
}
