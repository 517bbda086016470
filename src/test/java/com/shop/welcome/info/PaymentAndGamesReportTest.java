/*
 * Checks two report screens against the backend's own data rather than fixed strings: the first
 * payment method and the first game are read from TestBackend.store(), and their fields are joined
 * into the needle that waitForRows looks for.
 */
package com.shop.welcome.info;

import com.google.gson.JsonObject;
import com.shop.welcome.R;
import com.shop.welcome.TestBackend;
import com.shop.welcome.activity.MemberReportLoadActivity;

import org.junit.Test;

import backend.Store;

/** Member payment (15) and games (18) reports, fed by the forms' api/online_payment.php and the games' api/game_selection.php. */
public class PaymentAndGamesReportTest extends InfoTestBase {

    @Test
    public void memberPaymentListsEachMethodWithItsAccount() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("15");
        JsonObject method = TestBackend.store().list("payment_methods").get(0).getAsJsonObject();
        // The needle joins method and account with "|", the way rows() flattens adjacent
        // TextViews, so both must be consecutive fields of one row.
        waitForRows(activity, R.id.rv_reportList, Store.text(method, "method") + "|" + Store.text(method, "acc") + "|");
    }

    @Test
    public void gamesReportListsTheMembersGames() throws Exception {
        login("member1", "secret1", "member");
        MemberReportLoadActivity activity = open("18");
        JsonObject game = TestBackend.store().list("games").get(0).getAsJsonObject();
        // The title and then a field prefixed "Type: " must appear next to each other in one row.
        waitForRows(activity, R.id.rv_reportList, Store.text(game, "title") + "|Type: " + Store.text(game, "type") + "|");
    }
}
