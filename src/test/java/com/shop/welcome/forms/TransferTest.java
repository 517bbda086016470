/*
 * Exercises the fund-transfer and own-transfer forms in the member form host. Each test checks the
 * balance and charge line, the confirmation text, both wallets and the stored transfer. send opens
 * a form by its fragment id, waits for the balance line, picks the first receiver suggested for
 * the typed name and fills in the amount, leaving the Send tap to the caller. Form 04 moves main
 * balance to another member, 06 moves shopping balance, and 30 moves the member's own main balance
 * into shopping.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TransferTest extends FormsTestBase {

    private MemberFormLoadActivity send(String frgid, String amount) throws InterruptedException {
        MemberFormLoadActivity activity = open(frgid);
        // Waiting for the balance prefix makes sure the form has finished its first load before
        // anything is typed.
        waitText(activity, R.id.txt_FundTransfer_Balance, "Balance: ");
        type(activity, R.id.et_FundTransfer_Receiver, "karim");
        // Tapping the first suggestion must replace the typed search text with the receiver's user
        // id, and the next line checks this before the amount goes in.
        row(activity.findViewById(R.id.rv_FundTransfer_Receivers), 0).performClick();
        assertEquals("member2", text(activity, R.id.et_FundTransfer_Receiver));
        type(activity, R.id.et_FundTransfer_Amount, amount);
        return activity;
    }

    @Test
    public void aTypedAmountOutlivesARotation() throws Exception {
        ActivityController<MemberFormLoadActivity> form = Robolectric.buildActivity(MemberFormLoadActivity.class,
                new Intent(context, MemberFormLoadActivity.class).putExtra("FRGID", "04")).setup();
        type(form.get(), R.id.et_FundTransfer_Amount, "100");
        // recreate destroys and rebuilds the activity as a rotation does, and idling the main
        // looper lets the restored fragment settle before its field is read.
        form.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", text(form.get(), R.id.et_FundTransfer_Amount));
        // A back stack of one shows that the rebuilt activity did not add the form fragment a
        // second time.
        assertEquals(1, form.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void sendMoneyMovesTheAmountAndTakesTheCharge() throws Exception {
        setWallet("1", "main", 1000);
        double received = wallet("2", "main");
        MemberFormLoadActivity activity = send("04", "100");
        assertEquals("Balance: 1000.00 Tk, Charge: 1.0%", text(activity, R.id.txt_FundTransfer_Balance));

        assertEquals("100.00 Tk sent to member2.", tap(activity, R.id.btn_FundTransfer_Send));
        // With the 1% charge the sender pays 100 plus 1, so 1000 drops to 899 while the receiver
        // gains only 100.
        assertEquals(899, wallet("1", "main"), 0.001);
        assertEquals(received + 100, wallet("2", "main"), 0.001);
        // The ids are read without getAsString, so they print as bare JSON numbers.
        assertEquals("1 2 main", last("transfers").get("member_id") + " "
                + last("transfers").get("receiver_id") + " " + last("transfers").get("type").getAsString());
    }

    @Test
    public void sentMoneyShowsInTheSendingReportAndTheLedger() throws Exception {
        setWallet("1", "main", 1000);
        tap(send("04", "100"), R.id.btn_FundTransfer_Send);

        View sent = row(report("06").findViewById(R.id.rv_WithdrawReport), 2);
        assertEquals("Amount: 100", ((TextView) sent.findViewById(R.id.tv_rowFundTransferRepo_Amount)).getText().toString());
        LinearLayout heads = report("03").findViewById(R.id.lnr_incomeBalance_Heads);
        // The ledger heads arrive after the report loads, so the test waits until at least
        // seventeen exist before it reads index 16.
        TestBackend.waitUntil(() -> heads.getChildCount() > 16);
        assertEquals("Internal Transfer (Out): 300", ((TextView) heads.getChildAt(16)).getText().toString());
    }

    @Test
    public void anAmountThatWithItsChargeExceedsTheBalanceIsRefused() throws Exception {
        setWallet("1", "main", 100);
        MemberFormLoadActivity activity = send("04", "100");
        // The amount of 100 plus its 1% charge needs 101, which is more than the 100 held, so the
        // send is refused and the wallet stays at 100.
        assertEquals("Insufficient balance. 101.00 Tk is needed with the charge.", tap(activity, R.id.btn_FundTransfer_Send));
        assertEquals(100, wallet("1", "main"), 0.001);
    }

    @Test
    public void productTransferSendsShoppingBalance() throws Exception {
        setWallet("1", "shopping", 400);
        double received = wallet("2", "shopping");
        MemberFormLoadActivity activity = send("06", "50");
        // The shopping transfer form hides the transfer type spinner.
        assertEquals(View.GONE, activity.findViewById(R.id.spnr_FundTransfer_Type).getVisibility());

        assertEquals("50.00 Tk sent to member2.", tap(activity, R.id.btn_FundTransfer_Send));
        assertEquals(350, wallet("1", "shopping"), 0.001);
        assertEquals(received + 50, wallet("2", "shopping"), 0.001);
    }

    @Test
    public void selfTransferMovesMainToShoppingLessTheCharge() throws Exception {
        setWallet("1", "main", 1000);
        setWallet("1", "shopping", 0);
        MemberFormLoadActivity activity = open("30");
        waitText(activity, R.id.txt_OwnTransfer_Main, "Main Balance: 1000.00 Tk (charge 2.0%)");
        type(activity, R.id.et_OwnTransfer_Amount, "100");

        // The 2% charge comes out of the amount moved: 100 leaves main, taking 1000 to 900, and 98
        // reaches shopping.
        assertEquals("98.00 Tk moved to your shopping balance.", tap(activity, R.id.btn_OwnTransfer_Submit));
        assertEquals(900, wallet("1", "main"), 0.001);
        waitText(activity, R.id.txt_OwnTransfer_Shopping, "Shopping Balance: 98.00 Tk");
    }
}
