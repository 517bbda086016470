/*
 * Drives the payment screens of the member form host and checks both the text shown on screen and
 * the record the backend keeps. One test saves a payout account and one reads the list of company
 * accounts. The third sends an add-fund request, which must appear as pending in the history and
 * leave the main wallet unchanged.
 */
package com.shop.welcome.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;

import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberFormLoadActivity;
import com.shop.welcome.fragments.members.AddFundFragment;

import org.junit.Test;

public class PaymentsTest extends FormsTestBase {

    @Test
    public void paymentMethodStoresTheMembersAccount() throws Exception {
        MemberFormLoadActivity activity = open("02");
        Spinner methods = activity.findViewById(R.id.spnr_Payment_Method);
        // The method list and the saved account number load asynchronously, so the test waits for
        // both before it edits any field.
        waitItems(methods, 3);
        waitText(activity, R.id.et_Payment_AccountNumber, "01711000001");
        // Position 3 picks the bank account method that the saved message names.
        select(methods, 3);
        type(activity, R.id.et_Payment_AccountName, "Nadia Rahman");
        type(activity, R.id.et_Payment_Bank, "City Bank");
        type(activity, R.id.et_Payment_AccountNumber, "2203004005");

        assertEquals("Bank Account account saved.", tap(activity, R.id.btn_Payment_Save));
        // The newest payout_accounts record must hold the bank and number typed above.
        assertEquals("City Bank 2203004005", last("payout_accounts").get("bank").getAsString() + " "
                + last("payout_accounts").get("account_number").getAsString());
    }

    @Test
    public void memberPaymentListsTheCompanyAccounts() throws Exception {
        ListView list = open("08").findViewById(R.id.lv_MemberPayment_Methods);
        waitItems(list, 3);
        assertEquals("bKash\nA/C No: 01800000001", list.getAdapter().getItem(0));
    }

    @Test
    public void addFundSendsARequestThatWaitsInTheHistory() throws Exception {
        // The main balance is read first so the last assertion can show that a pending request
        // moves no money.
        double balance = wallet("1", "main");
        MemberFormLoadActivity activity = host(new AddFundFragment());
        // Tapping row 2 of the account list fills in the method line that the next assertion
        // reads.
        row(activity.findViewById(R.id.rv_AddFund_Accounts), 2).findViewById(R.id.btn_row_addFund_AddFund).performClick();
        assertEquals("Paid to Rocket A/C 01800000002", text(activity, R.id.txt_AddFund_Method));
        type(activity, R.id.et_AddFund_Money, "750");
        type(activity, R.id.et_AddFund_YourNumber, "01711000001");
        // A nanoTime suffix makes the transaction number unique, so the history match below cannot
        // hit an older row.
        String trans = "RK" + System.nanoTime();
        type(activity, R.id.et_AddFund_TransNumber, trans);

        assertTrue(tap(activity, R.id.btn_AddFund_Submit).startsWith("Fund request sent"));
        ListView history = activity.findViewById(R.id.lv_AddFund_History);
        // The history reloads after the submit, so the test waits until its first row shows this
        // transaction as Pending.
        TestBackend.waitUntil(() -> history.getAdapter().getCount() > 0
                && history.getAdapter().getItem(0).toString().contains("Trx: " + trans + "  Pending"));
        // amount is printed as a JSON number, which gives 750.0, while the other two fields are
        // read with getAsString.
        assertEquals("Rocket 750.0 Pending", last("fund_requests").get("method").getAsString() + " "
                + last("fund_requests").get("amount") + " " + last("fund_requests").get("status").getAsString());
        assertEquals(balance, wallet("1", "main"), 0.001);
    }
}
