/*
 * Runs as agent1 against the agent report screens. In the pending cash-out list, accepting or
 * cancelling a request changes its status and a wallet; the accepted lists page through their
 * results. wallet and request read the backend store directly, and decide expands the first row
 * and then presses one of its buttons.
 */
package com.shop.welcome.info;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An agent's cash-out requests: deciding the pending ones, and the reports of the accepted ones. */
public class CashoutTest extends InfoTestBase {

    @Before
    public void logInAgent() throws Exception {
        login("agent1", "agent1pass", "agent");
    }

    private static double wallet(String memberId) {
        // The main wallet is read straight from the backend record, so these checks do not depend
        // on any screen.
        return TestBackend.store().member(memberId).getAsJsonObject("wallet").get("main").getAsDouble();
    }

    private static JsonObject request(String id) {
        for (JsonElement element : TestBackend.store().list("withdraws")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        // Returns null when no withdraw has that id.
        return null;
    }

    private static void decide(MemberReportLoadActivity activity, int button) {
        View row = list(activity, R.id.rv_reportList).getChildAt(0);
        // The title is clicked first to open the row's actions, and the button is then pressed on
        // that same row view.
        row.findViewById(R.id.titleLayout).performClick();
        row.findViewById(button).performClick();
    }

    @Test
    public void acceptCreditsTheAgentCancelRefundsTheMemberAndTheListReloads() throws Exception {
        MemberReportLoadActivity activity = open("33");
        waitForRows(activity, R.id.rv_reportList, "1|Karim Hossain|2024-05-02|Method : bKash|Amount : 500.0|",
                "2|Nadia Rahman|2024-05-03|");
        // Both wallets are read once, before any decision, so each change can be measured from
        // them.
        double agent = wallet("4"), member = wallet("1");

        // Accepting credits the agent the request's 500 and drops that request from the reloaded
        // list.
        decide(activity, R.id.withdrawAcceptAccept);
        TestBackend.waitUntil(() -> ShadowToast.showedToast("Cash-out request accepted.")
                && !rows(activity, R.id.rv_reportList).contains("Karim"));
        assertEquals("Accepted", request("1").get("status").getAsString());
        assertEquals(agent + 500, wallet("4"), 0.001);

        // After the reload the remaining request is first in the list. Cancelling it refunds its
        // 300 to the member, empties the list and leaves the agent's 500 gain as it was.
        decide(activity, R.id.withdrawAcceptCancel);
        TestBackend.waitUntil(() -> ShadowToast.showedToast("Cash-out request cancelled.")
                && list(activity, R.id.rv_reportList).getAdapter().getItemCount() == 0);
        assertEquals("Cancelled", request("2").get("status").getAsString());
        assertEquals(member + 300, wallet("1"), 0.001);
        assertEquals(agent + 500, wallet("4"), 0.001);
    }

    @Test
    public void acceptedCashoutListsTheAcceptedRequests() throws Exception {
        MemberReportLoadActivity activity = open("35");
        waitForRows(activity, R.id.acceptedWithdrawRecycler,
                "SL: 1|Name: Karim Hossain|Withdraw: 200.0|Status: Accepted|Method: Nagad|Date: 2024-04-20|");
    }

    @Test
    public void agentWithdrawReportListsTheAgentsCashouts() throws Exception {
        MemberReportLoadActivity activity = open("14");
        waitForRows(activity, R.id.acceptedWithdrawRecycler, "Name: Karim Hossain|", "Status: Accepted|");
    }

    @Test
    public void pagingPastTheEndAsksAgainFromTheRowsShown() throws Exception {
        MemberReportLoadActivity activity = open("35");
        waitForRows(activity, R.id.acceptedWithdrawRecycler, "Karim Hossain");
        // The limit toast shows that the list ran out of rows before the new one is added.
        TestBackend.waitUntil(() -> ShadowToast.showedToast("Reached the limit!"));

        // Because the copy is deep, changing its id and amount leaves request 3 unchanged in the
        // store.
        JsonObject accepted = request("3").deepCopy();
        accepted.addProperty("id", 7);
        accepted.addProperty("amount", 700.0);
        TestBackend.store().list("withdraws").add(accepted);
        RecyclerView list = list(activity, R.id.acceptedWithdrawRecycler);
        // Rebinding the first row lets the list ask again; the new row must come second, numbered
        // after the row already shown.
        list.getAdapter().notifyItemChanged(0);
        waitForRows(activity, R.id.acceptedWithdrawRecycler, "SL: 2|Name: Karim Hossain|Withdraw: 700.0|");
    }
}
