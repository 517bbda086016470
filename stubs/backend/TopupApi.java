/*
 * The stand-in backend's (see BackendServer) endpoints for mobile recharge, internet packages and mobile banking:
 * each member's permission, PIN, limits and balance, the rates and commission per country and operator, the
 * requests stored (the balance debited; the ledger's Mobile_Recharge head sums them, see ReportsApi) and the reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class TopupApi {

    /** load_permission's categories and the report types: 1 recharge, 2 package, 3 banking. */
    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/load_permission", r -> permission(store, r.get("user_id"), r.get("category")));
        endpoints.put("api/load_permission2", r -> permission(store, r.get("user_id"), r.get("category")));
        endpoints.put("api/load_rate", r -> rate(store, r));
        endpoints.put("api/load_package", r -> packages(store, r.get("operator")));
        // load_request's category: "0" recharge, "1" package
        endpoints.put("api/load_request", r -> request(store, r,
                "0".equals(r.get("category")) ? "1" : "1".equals(r.get("category")) ? "2" : "", -1));
        endpoints.put("api/load_request2", r -> request(store, r, "3", 1));
        endpoints.put("api/load_report", r -> report(store, r));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** What the member may still spend on a service: its limit less the cost of the requests stored. */
    private static double remaining(Store store, String memberId, JsonObject service) {
        double used = 0;
        for (JsonElement element : store.list("topup_requests")) {
            JsonObject request = element.getAsJsonObject();
            if (Store.text(request, "member_id").equals(memberId) && Store.text(request, "type").equals(Store.text(service, "category"))) {
                used += request.get("cost").getAsDouble();
            }
        }
        return round(service.get("limit").getAsDouble() - used);
    }

    private static int permissionOf(Store store, JsonObject member) {
        JsonObject account = Store.find(store.list("topup_members"), "member_id", Store.text(member, "id"));
        return account == null || member.get("blocked").getAsBoolean() ? 1 : account.get("permission").getAsInt();
    }

    private static JsonObject permission(Store store, String userId, String category) {
        JsonObject member = store.member(userId);
        JsonObject service = Store.find(store.list("topup_services"), "category", category);
        if (member == null || service == null) {
            return Store.fail(member == null ? "Unknown member." : "Unknown service.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("wallet", Store.wallet(member, "main"));
        answer.addProperty("limit", String.valueOf(remaining(store, userId, service)));
        answer.add("maximum", service.get("maximum"));
        answer.add("minimum", service.get("minimum"));
        answer.addProperty("permission", permissionOf(store, member));
        return answer;
    }

    /** The rate row of a country (BD when absent) and operator, or the country's row for any operator. */
    private static JsonObject rateRow(Store store, String country, String operator) {
        String code = country == null || country.isEmpty() ? "BD" : country;
        JsonObject any = null;
        for (JsonElement element : store.list("topup_rates")) {
            JsonObject row = element.getAsJsonObject();
            if (Store.text(row, "country").equals(code)) {
                if (Store.text(row, "operator").equals(operator == null ? "" : operator)) {
                    return row;
                }
                if (Store.text(row, "operator").isEmpty()) {
                    any = row;
                }
            }
        }
        return any;
    }

    /** The commission in taka on an amount in the country's currency: a percentage of its value in taka. */
    private static double commission(JsonObject row, int amount) {
        return round(amount / Double.parseDouble(Store.text(row, "rate")) * row.get("commission").getAsDouble() / 100);
    }

    private static int amount(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject rate(Store store, BackendServer.Request r) {
        JsonObject row = rateRow(store, r.get("country"), r.get("operator"));
        int amount = amount(r.get("amount"));
        if (row == null || amount < 0) {
            return Store.fail(row == null ? "No rate for this country and operator." : "Invalid amount.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("rate", Store.text(row, "rate"));
        answer.addProperty("commission", commission(row, amount));
        return answer;
    }

    private static JsonObject packages(Store store, String operator) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("internet_packages")) {
            if (Store.text(element.getAsJsonObject(), "operator").equals(operator)) {
                rows.add(element);
            }
        }
        if (rows.size() == 0) {
            return Store.fail("No package for this operator.");
        }
        return Store.answer("report", rows);
    }

    /** Checks PIN, permission, bounds, limit and balance, debits the cost and stores the request. */
    private static JsonObject request(Store store, BackendServer.Request r, String type, int sign) {
        JsonObject member = store.member(r.get("user_id"));
        JsonObject service = Store.find(store.list("topup_services"), "category", type);
        if (member == null || service == null) {
            return Store.fail(member == null ? "Unknown member." : "Unknown service.");
        }
        JsonObject account = Store.find(store.list("topup_members"), "member_id", Store.text(member, "id"));
        if (account == null || !Store.text(account, "pin").equals(r.get("password"))) {
            return Store.fail("Wrong PIN.");
        }
        if (permissionOf(store, member) != 0) {
            return Store.fail("You have not permission for this service.");
        }
        String number = r.get("number") == null ? "" : r.get("number").trim();
        int amount = amount(r.get("amount"));
        if (number.isEmpty()) {
            return Store.fail("Enter the number.");
        }
        if (amount < service.get("minimum").getAsInt() || amount > service.get("maximum").getAsInt()) {
            return Store.fail("The amount must be from " + service.get("minimum") + " to " + service.get("maximum") + ".");
        }
        JsonObject row = rateRow(store, r.get("country"), r.get("operator"));
        if (row == null) {
            return Store.fail("No rate for this country and operator.");
        }
        double cost = round(amount / Double.parseDouble(Store.text(row, "rate")) + sign * commission(row, amount));
        if (cost > remaining(store, Store.text(member, "id"), service)) {
            return Store.fail("Your limit is exceeded.");
        }
        if (cost > Store.wallet(member, "main")) {
            return Store.fail("You have not enough balance!");
        }
        member.getAsJsonObject("wallet").addProperty("main", round(Store.wallet(member, "main") - cost));
        JsonObject request = new JsonObject();
        request.addProperty("member_id", Store.text(member, "id"));
        request.addProperty("type", type);
        for (String field : new String[]{"operator", "country", "name", "bank", "branch", "account"}) {
            request.addProperty(field, r.get(field) == null ? "" : r.get(field));
        }
        request.addProperty("line_type", r.get("type") == null ? "" : r.get("type"));
        request.addProperty("cost", cost);
        request.addProperty("Amount", String.valueOf(amount));
        request.addProperty("Mobile", number);
        request.addProperty("Status", "Pending");
        request.addProperty("Date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        store.list("topup_requests").add(request);
        return Store.ok(type.equals("3") ? "Transfer request accepted." : "Recharge request accepted.");
    }

    private static JsonObject report(Store store, BackendServer.Request r) {
        JsonArray rows = new JsonArray();
        JsonArray requests = store.list("topup_requests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject request = requests.get(i).getAsJsonObject();
            if (Store.text(request, "member_id").equals(r.get("user_id")) && Store.text(request, "type").equals(r.get("type"))) {
                rows.add(request);
            }
        }
        return Store.page(rows, r.get("limit"), "report");
    }
}
