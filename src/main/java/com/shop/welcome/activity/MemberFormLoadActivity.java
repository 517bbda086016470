/*
 * Hosts one member form, chosen by the FRGID string extra of the launching intent. onCreate sets
 * up the toolbar, matches the code against a fixed list, sets the action bar title and places the
 * matching fragment in fl_FromLoadContainer through replaceFragment. For the registration code
 * "01" it also copies the user ID, the user type and, for type "2", the placement ID and hand from
 * the extras into fields. Hosted fragments read those fields back through the
 * DataProviderFromActivity getters. Both the up button and the hardware back key finish the
 * activity with a fade.
 */
package com.shop.welcome.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.welcome.CallBack.DataProviderFromActivity;
import com.shop.welcome.R;
import com.shop.welcome.fragments.WonFundTransferFragment;
import com.shop.welcome.fragments.members.AgentWithdrawFormFragment;
import com.shop.welcome.fragments.members.FundTransferFragment;
import com.shop.welcome.fragments.members.GamesFragment;
import com.shop.welcome.fragments.members.JoiningFormFragment;
import com.shop.welcome.fragments.members.MemberPaymentFormFragment;
import com.shop.welcome.fragments.members.MemberProductTransferFragment;
import com.shop.welcome.fragments.members.MemberRenewFormFragment;
import com.shop.welcome.fragments.members.PaymentFragment;
import com.shop.welcome.fragments.messages.MessageFragment;
import com.shop.welcome.store.AppSessionManager;

/**
 * Implements DataProviderFromActivity so that hosted fragments can pull the registration values
 * stored in onCreate.
 */
public class MemberFormLoadActivity extends AppCompatActivity implements DataProviderFromActivity {

    private AppSessionManager appSessionManager;
    /**
     * storeUserID and storeUserType start at "0" and keep that value for every code except "01".
     * The two placement fields stay null unless the user type read for "01" is "2".
     */
    private String storeUserID="0",storeUserType="0",storePlacementID,storePlacementHand;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_form_load);
        // setStatusBarColor exists only from API level 21, so older devices keep the theme's own
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        appSessionManager = new AppSessionManager(this);
        //actionbar toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar_memberFormLoad);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        Intent getFragmentReference = getIntent();
        // FRGID must be present, because it is dereferenced with equals straight away. A code that
        // matches no branch below leaves the container empty and sets no title here.
        String frgReferenceId = getFragmentReference.getStringExtra("FRGID");

        // Codes are compared as whole strings, so "1" does not match "01".
        if(frgReferenceId.equals("01")){
            storeUserID=getFragmentReference.getStringExtra("USERID");
            storeUserType=getFragmentReference.getStringExtra("USERTYPE");
            // USERTYPE must be present for "01". Only the value "2" causes the placement extras to
            // be read; for any other type getUserPlacementID and getUserPlacementHand return null.
            if(storeUserType.equals("2")) {
                storePlacementID = getFragmentReference.getStringExtra("PLACEID");
                storePlacementHand = getFragmentReference.getStringExtra("PLACEHAND");
            }
            JoiningFormFragment jfFragment = new JoiningFormFragment();
            // The action bar exists here because setSupportActionBar was called with the toolbar
            // above.
            getSupportActionBar().setTitle("Register");
            replaceFragment(jfFragment);
        } else if (frgReferenceId.equals("02")) {
            PaymentFragment pFragment = new PaymentFragment();
            getSupportActionBar().setTitle("Payment Method");
            replaceFragment(pFragment);
        }else if (frgReferenceId.equals("03")) {
            // "03" and "07" open the same fragment class; "07" hands it its FRGID, which makes it an agent withdraw.
            AgentWithdrawFormFragment wFrag = new AgentWithdrawFormFragment();
            getSupportActionBar().setTitle("Cashout");
            replaceFragment(wFrag);
        }else if (frgReferenceId.equals("04")) {
            FundTransferFragment ftFragment = new FundTransferFragment();
            getSupportActionBar().setTitle("Send Money");
            replaceFragment(ftFragment);
        }else if (frgReferenceId.equals("05")) {
            MemberRenewFormFragment
                    memberRenewFormFragment = new MemberRenewFormFragment();
            getSupportActionBar().setTitle("Renew");
            replaceFragment(memberRenewFormFragment);
        }else if (frgReferenceId.equals("06")) {
            MemberProductTransferFragment productTransferFragment = new MemberProductTransferFragment();
            getSupportActionBar().setTitle("Product Transfer");
            replaceFragment(productTransferFragment);
        }else if (frgReferenceId.equals("07")) {
            AgentWithdrawFormFragment  withdrawFormFragment = new AgentWithdrawFormFragment();
            // The whole extras bundle is passed, not just FRGID, so the fragment also receives any
            // other extras. No other branch sets arguments.
            withdrawFormFragment.setArguments(getFragmentReference.getExtras());
            getSupportActionBar().setTitle("Withdraw");
            replaceFragment(withdrawFormFragment);
        } else if (frgReferenceId.equals("08")) {
            MemberPaymentFormFragment memberPaymentFormFragment = new MemberPaymentFormFragment();
            getSupportActionBar().setTitle("Member Payment");
            replaceFragment(memberPaymentFormFragment);
        } else if (frgReferenceId.equals("09")) {
            GamesFragment gFragment = new GamesFragment();
            getSupportActionBar().setTitle("Games");
            replaceFragment(gFragment);

        } else if (frgReferenceId.equals("30")) {
            // The codes jump from "09" to "30" and "32". MemberFormsActivity in this document
            // sends only "01" to "09".
            WonFundTransferFragment gFragment = new WonFundTransferFragment();
            getSupportActionBar().setTitle("Self-Transfer");
            replaceFragment(gFragment);

        } else if (frgReferenceId.equals("32")) {
            MessageFragment gFragment = new MessageFragment();
            getSupportActionBar().setTitle("Message");
            replaceFragment(gFragment);
        }
    }

    /*
     *  Fragment Manager
     */
    public void replaceFragment(Fragment fragment) {
        // A call on an empty container pushes a back-stack entry named after the fragment.
        String backStateName =  fragment.toString();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a rotation the restored fragment keeps its place and its entries.
        if (fragmentManager.findFragmentById(R.id.fl_FromLoadContainer) != null) {
            // Returning here drops the fragment that was passed in, so the onCreate branch that
            // built it has no effect after recreation. The title that branch set still applies.
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever the container holds; because this point is reached only when
        // the container is empty, it acts as a plain add.
        fragmentTransaction.replace(R.id.fl_FromLoadContainer, fragment);
        fragmentTransaction.addToBackStack(backStateName);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // commit is asynchronous, so the fragment is attached on a later main-thread pass after
        // onCreate returns.
        fragmentTransaction.commit();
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
                // finish ends the whole activity rather than popping the back stack, so this
                // button never returns to the entry added in replaceFragment.
                finish();
                // Called after finish to replace the default exit animation with a fade.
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
        // Back finishes the activity at once, the same as the up button, so the fragment back
        // stack is bypassed. Other keys return false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return false;
    }


    @Override
    public String getUserID() {
        // Returns "0" unless the activity was opened with code "01".
        return storeUserID;
    }

    @Override
    public String getUserType() {
        return storeUserType;
    }

    @Override
    public String getUserPlacementID() {
        // Null unless code "01" arrived with USERTYPE "2".
        return storePlacementID;
    }

    @Override
    public String getUserPlacementHand() {
        return storePlacementHand;
    }
}
