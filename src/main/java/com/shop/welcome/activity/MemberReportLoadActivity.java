/*
 * Shows one report or info screen, chosen by the string extra "FRGID" of the launching intent.
 * onCreate tints the status bar, sets up the toolbar with an up arrow and a default title, then
 * maps the code to a fragment and a title. It hands the fragment to replaceFragment, which fills
 * the single container. Both the up arrow and the hardware back key finish the activity with a
 * fade, so the screen always closes on the first back press, with its fragment still shown.
 */
package com.shop.welcome.activity;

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

import com.shop.welcome.R;
import com.shop.welcome.fragments.AboutCompanyFragment;
import com.shop.welcome.fragments.AboutUsFragment;
import com.shop.welcome.fragments.AcceptedWithdrawFragment;
import com.shop.welcome.fragments.AdViewFragment;
import com.shop.welcome.fragments.NoticeFragment;
import com.shop.welcome.fragments.ProfileFragment;
import com.shop.welcome.fragments.RankGalleryFragment;
import com.shop.welcome.fragments.SalesReportFragment;
import com.shop.welcome.fragments.WithdrawAcceptFragment;
import com.shop.welcome.fragments.members.AdminListFragment;
import com.shop.welcome.fragments.members.AgentCommissionFragment;
import com.shop.welcome.fragments.members.AgentWithdrawReportFragment;
import com.shop.welcome.fragments.members.AutoClubFragment;
import com.shop.welcome.fragments.members.FundTransferReportFragment;
import com.shop.welcome.fragments.members.GamesReportFragment;
import com.shop.welcome.fragments.members.GenerationFragment;
import com.shop.welcome.fragments.members.IncomeBalanceFragment;
import com.shop.welcome.fragments.members.MatchingReportFragment;
import com.shop.welcome.fragments.members.MemberPaymentFragment;
import com.shop.welcome.fragments.members.PIPClubFragment;
import com.shop.welcome.fragments.members.ProductListFragment;
import com.shop.welcome.fragments.members.PurchaseReportFragment;
import com.shop.welcome.fragments.members.RePurchaseCommissionFragment;
import com.shop.welcome.fragments.members.StockReportFragment;
import com.shop.welcome.fragments.members.TeamInfoFragment;
import com.shop.welcome.fragments.members.TreeFragment;
import com.shop.welcome.fragments.members.WithdrawReportFragment;
import com.shop.welcome.store.AppSessionManager;

public class MemberReportLoadActivity extends AppCompatActivity {

    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_report_load);

        //Status bar color change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar color can only be set from API 21; this flag makes the window draw the
            // bar's background so the colorPrimaryDark color shows, and older devices keep their
            // default bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        appSessionManager = new AppSessionManager(MemberReportLoadActivity.this);

        Toolbar myToolbar = findViewById(R.id.toolbar_memberReporstLoad);
        // The layout's toolbar becomes the action bar, which is what the title and up-arrow calls
        // below act on.
        setSupportActionBar(myToolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); //Show BACK button
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // This default stays only when the code matches no branch below; every matched branch
        // overwrites it.
        getSupportActionBar().setTitle("Reports"); //Set title

        // Codes are compared as exact strings, so "1" does not match "01"; the extra must be
        // present, since equals is called on it directly.
        String frgReferenceId = getIntent().getStringExtra("FRGID");


        // Each branch creates a new fragment, sets its title and passes it to replaceFragment. The
        // codes handled are "01" to "22", "31" and "33" to "37"; any other value shows no
        // fragment, under the title "Reports".
        if (frgReferenceId.equals("01")){
            TreeFragment tFragment = new TreeFragment();
            getSupportActionBar().setTitle("Tree"); //Set title
            replaceFragment(tFragment);
        }else if (frgReferenceId.equals("02")){
            TeamInfoFragment tiFragment = new TeamInfoFragment();
            getSupportActionBar().setTitle("Team Info."); //Set title
            replaceFragment(tiFragment);
        }else if (frgReferenceId.equals("03")){
            IncomeBalanceFragment ibFragment = new IncomeBalanceFragment();
            getSupportActionBar().setTitle("Ledger"); //Set title
            replaceFragment(ibFragment);
        }else if (frgReferenceId.equals("04")){
            GenerationFragment gFragment = new GenerationFragment();
            getSupportActionBar().setTitle("My Team"); //Set title
            replaceFragment(gFragment);
        }else if (frgReferenceId.equals("05")){
            WithdrawReportFragment wrFragment = new WithdrawReportFragment();
            getSupportActionBar().setTitle("Cashout Report"); //Set title
            replaceFragment(wrFragment);
        }else if (frgReferenceId.equals("06")){
            FundTransferReportFragment ftrFragment = new FundTransferReportFragment();
            getSupportActionBar().setTitle("Sending Report"); //Set title
            replaceFragment(ftrFragment);
        }else if (frgReferenceId.equals("07")){
            MatchingReportFragment matchingReportFragment = new MatchingReportFragment();
            getSupportActionBar().setTitle("Matching Report"); //Set title
            replaceFragment(matchingReportFragment);
        }else if (frgReferenceId.equals("08")){
            RePurchaseCommissionFragment rePurchaseCommissionFragment = new RePurchaseCommissionFragment();
            getSupportActionBar().setTitle("Re-Purchase Commission"); //Set title
            replaceFragment(rePurchaseCommissionFragment);
        }else if (frgReferenceId.equals("09")){
            AutoClubFragment autoClubFragment = new AutoClubFragment();
            getSupportActionBar().setTitle("Auto Club"); //Set title
            replaceFragment(autoClubFragment);
        } else if (frgReferenceId.equals("10")){
            ProductListFragment productListFragment = new ProductListFragment();
            getSupportActionBar().setTitle("Product List"); //Set title
            replaceFragment(productListFragment);
        }else if (frgReferenceId.equals("11")){
            PurchaseReportFragment purchaseReportFragment = new PurchaseReportFragment();
            getSupportActionBar().setTitle("Purchase Report"); //Set title
            replaceFragment(purchaseReportFragment);
        }else if (frgReferenceId.equals("12")){
            StockReportFragment stockReportFragment = new StockReportFragment();
            getSupportActionBar().setTitle("Stock Report"); //Set title
            replaceFragment(stockReportFragment);
        }else if (frgReferenceId.equals("13")){
            AgentCommissionFragment agentCommissionFragment = new AgentCommissionFragment();
            getSupportActionBar().setTitle("Agent Commission"); //Set title
            replaceFragment(agentCommissionFragment);
        }else if (frgReferenceId.equals("14")){
            AgentWithdrawReportFragment agentWithdrawReportFragment = new AgentWithdrawReportFragment();
            getSupportActionBar().setTitle("Agent Withdraw Report"); //Set title
            replaceFragment(agentWithdrawReportFragment);
        }else if (frgReferenceId.equals("15")){
            MemberPaymentFragment memberPaymentFragment = new MemberPaymentFragment();
            getSupportActionBar().setTitle("Member Payment"); //Set title
            replaceFragment(memberPaymentFragment);
        }else if (frgReferenceId.equals("16")){
            PIPClubFragment pipClubFragment = new PIPClubFragment();
            getSupportActionBar().setTitle("PIP Club"); //Set title
            replaceFragment(pipClubFragment);
        }else if (frgReferenceId.equals("17")){
            AdminListFragment adminListFragment = new AdminListFragment();
            getSupportActionBar().setTitle("Hot Line"); //Set title
            replaceFragment(adminListFragment);
        }else if (frgReferenceId.equals("18")){
            GamesReportFragment grFragment = new GamesReportFragment();
            getSupportActionBar().setTitle("Games"); //Set title
            replaceFragment(grFragment);
        }else if (frgReferenceId.equals("19")){
            ProfileFragment profileFragment = new ProfileFragment();
            getSupportActionBar().setTitle("Your Profile"); //Set title
            replaceFragment(profileFragment);
        }else if (frgReferenceId.equals("20")){
            // Codes "20" and "37" both show an AdViewFragment; only the title differs ("Works
            // View" against "Works").
            AdViewFragment settingsFragment = new AdViewFragment();
            getSupportActionBar().setTitle("Works View"); //Set title
            replaceFragment(settingsFragment);
        }else if (frgReferenceId.equals("21")){
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            getSupportActionBar().setTitle("About Developers"); //Set title
            replaceFragment(aboutUsFragment);
        }else if (frgReferenceId.equals("22")){
            AboutCompanyFragment aboutCompanyFragment = new AboutCompanyFragment();
            getSupportActionBar().setTitle("Acme Dev Profile"); //Set title
            replaceFragment(aboutCompanyFragment);
        }else if (frgReferenceId.equals("31")){
            NoticeFragment aboutCompanyFragment = new NoticeFragment();
            getSupportActionBar().setTitle("Notice"); //Set title
            replaceFragment(aboutCompanyFragment);
        }else if (frgReferenceId.equals("33")){
            WithdrawAcceptFragment withdrawAcceptFragment = new WithdrawAcceptFragment();
            getSupportActionBar().setTitle("Cashout Accept"); //Set title
            replaceFragment(withdrawAcceptFragment);
        }else if (frgReferenceId.equals("34")){
            RankGalleryFragment rankGalleryFragment = new RankGalleryFragment();
            getSupportActionBar().setTitle("Grade Gallery"); //Set title
            replaceFragment(rankGalleryFragment);
        }else if (frgReferenceId.equals("35")){
            AcceptedWithdrawFragment fragment = new AcceptedWithdrawFragment();
            getSupportActionBar().setTitle("Accepted Cashout"); //Set title
            replaceFragment(fragment);
        }else if (frgReferenceId.equals("36")){
            SalesReportFragment fragment = new SalesReportFragment();
            getSupportActionBar().setTitle("Uni-Level Tree"); //Set title
            replaceFragment(fragment);
        }else if (frgReferenceId.equals("37")){
            AdViewFragment gFragment = new AdViewFragment();
            getSupportActionBar().setTitle("Works"); //Set title
            replaceFragment(gFragment);
        }
    }

    /**
     * Puts the fragment in the empty container and records it on the back stack under the
     * fragment's toString() value.
     */
    public void replaceFragment(Fragment fragment){

        // The check below uses the container's contents, not the back stack, so it also catches a
        // fragment restored by the system.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a rotation the restored fragment keeps its place and its entries.
        if (fragmentManager.findFragmentById(R.id.fl_MemberReportLoad) != null) {
            // On recreation, onCreate has just built a fresh fragment for the same code; it is
            // discarded here unused, while the title set in that branch still applies.
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace clears whatever else is in the container, though by this point it is known to be
        // empty.
        fragmentTransaction.replace(R.id.fl_MemberReportLoad, fragment);
        // Back is intercepted in onKeyDown, so this entry is never popped by the back key; the
        // first press closes the activity instead.
        fragmentTransaction.addToBackStack(fragment.toString());
        // The open transition plays only for this first placement; a restored fragment reappears
        // without it.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Called from onCreate, before any state is saved, so a plain commit() is allowed. The
        // transaction runs after onCreate returns, so the container is still empty during the rest
        // of onCreate. Calling this method after onSaveInstanceState would make commit() throw.
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the item id sent by the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Must come right after finish() to replace the default exit animation with a fade.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//Transition effect on back home button

            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so neither the fragment back stack nor super.onKeyDown ever sees
        // it.
        if(keyCode == KeyEvent.KEYCODE_BACK )
        {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);//Transition effect on back button

            return true;// if true disable back button & return false Enable button
        }
        // Every other key returns false without calling super.onKeyDown.
        return false;
    }

}
