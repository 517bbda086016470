/*
 * Covers the withdraw form in its plain cash-out form 03 and its agent form 07. form opens a
 * fragment id, waits for the three payment methods and types the amount. confirm presses
 * Calculate, enters the password and returns the text that Confirm produced. The tests check the
 * net amount after charges, the stored request, that the full amount is held from the main wallet
 * at once, the agent picked in the Send To dialog, the reports listing the cash-out, and refusals
 * that leave the balance unchanged.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WithdrawTest extends FormsTestBase {

    private MemberFormLoadActivity form(String frgid, String amount) throws InterruptedException {
        MemberFormLoadActivity activity = open(frgid);
        waitItems(activity.findViewById(R.id.spnr_WithdrawForm_PaymentMtd), 3);
        type(activity, R.id.et_WithdrawForm_Amount, amount);
        return activity;
    }

    private String confirm(MemberFormLoadActivity activity, String password) throws InterruptedException {
        activity.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        type(activity, R.id.et_WithdrawForm_Password, password);
        return tap(activity, R.id.btn_WithdrawForm_Confirm);
    }

    @Test
    public void cashoutShowsTheChargesAndHoldsTheAmount() throws Exception {
        setWallet("1", "main", 2000);
        MemberFormLoadActivity activity = form("03", "200");
        assertEquals("Current Balance: 2000.00 Tk", text(activity, R.id.txt_WithdrawForm_Balance));
        // The Send To line is hidden on the plain cash-out form; the agent form uses it.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_FundTransferOption_SendTo).getVisibility());
        activity.findViewById(R.id.btn_WithdrawForm_Calculate).performClick();
        // The 200 withdrawal carries a 14 Tk charge, which is 7%, so 200 minus 14 leaves 186 net.
        assertEquals("Net Withdrawable: 186.00 Tk", text(activity, R.id.txt_WithdrawForm_NetWithdrawAble));

        assertTrue(confirm(activity, "secret1").startsWith("Withdraw request of 200.00 Tk sent"));
        JsonObject request = last("withdraws");
        assertEquals("1 Pending 14.0 01711000001", request.get("member_id") + " " + request.get("status").getAsString()
                + " " + request.get("charge") + " " + request.get("account").getAsString());
        // The whole 200, charge included, leaves the wallet at once: 2000 becomes 1800 while the
        // request is still Pending.
        assertEquals(1800, wallet("1", "main"), 0.001);
        // The balance line reloads after the request, so the test waits for the new figure.
        waitText(activity, R.id.txt_WithdrawForm_Balance, "1800.00");
    }

    @Test
    public void agentWithdrawGoesToTheAgentPickedUnderSendTo() throws Exception {
        setWallet("1", "main", 2000);
        MemberFormLoadActivity activity = form("07", "100");
        activity.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        // Send To opens an AlertDialog; typing a name filters its list, and the first row is the
        // agent that gets picked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_SendTo_Search)).setText("rafiq");
        row(dialog.findViewById(R.id.rv_SendTo_List), 0).performClick();
        assertEquals("Send To: agent1 (Rafiq Islam)", text(activity, R.id.tv_FundTransferOption_SendTo));

        assertTrue(confirm(activity, "secret1").startsWith("Withdraw request of 100.00 Tk sent"));
        // agent_id holds the picked agent's member id, printed as a JSON number.
        assertEquals("1 4 Pending", last("withdraws").get("member_id") + " " + last("withdraws").get("agent_id") + " "
                + last("withdraws").get("status").getAsString());
    }

    @Test
    public void anAgentCashoutShowsInTheCashoutReportAndTheAgentsPendingList() throws Exception {
        setWallet("1", "main", 2000);
        MemberFormLoadActivity activity = form("07", "100");
        activity.findViewById(R.id.tv_FundTransferOption_SendTo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_SendTo_Search)).setText("rafiq");
        row(dialog.findViewById(R.id.rv_SendTo_List), 0).performClick();
        confirm(activity, "secret1");

        View cashout = row(report("05").findViewById(R.id.rv_WithdrawReport), 4);
        // Row 4 of report 05 shows the net amount of this 100 cash-out: the 7 Tk charge leaves 93.
        assertEquals("Withdraw: 93", ((TextView) cashout.findViewById(R.id.txt_rowWithdrawReport_WithdrawAmo)).getText().toString());
        // Logging in as the agent switches the session, so report 33 shows that agent's pending
        // list with the gross 100.0.
        TestBackend.login(context, "agent1", "agent1pass", "agent");
        View pending = row(report("33").findViewById(R.id.rv_reportList), 2);
        assertEquals("Amount : 100.0", ((TextView) pending.findViewById(R.id.withdrawAcceptAmount)).getText().toString());
    }

    @Test
    public void anAmountAboveTheBalanceOrAWrongPasswordIsRefused() throws Exception {
        setWallet("1", "main", 300);
        MemberFormLoadActivity activity = form("03", "301");
        // An amount of 301 is one above the balance of 300, and it is refused even with the right
        // password.
        assertEquals("Insufficient balance. Your balance is 300.00 Tk.", confirm(activity, "secret1"));
        type(activity, R.id.et_WithdrawForm_Amount, "100");
        // An amount within the balance is refused too when the password is wrong, and neither
        // attempt moves any money.
        assertEquals("Wrong password.", confirm(activity, "secret2"));
        assertEquals(300, wallet("1", "main"), 0.001);
    }
}
