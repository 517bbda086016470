/*
 * The stand-in backend's (see BackendServer) endpoints of one area of the app: the member reports menu, the
 * binary tree, team, ledger and generation reports, the paged income, withdraw and transfer reports, the member
 * product catalogue with its orders, and the purchase vouchers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

class ReportsApi {

    private static final String[] INCOME = {"Referral_Commission", "Matching_Bonus", "Generation_Bonus", "Club_Bonus",
            "Daily_Bonus", "Incentive_Commission", "Agent_Commission", "Purchase_Commission"};
    private static final String[] EXPENSE = {"Service_Charge", "Charity_Fund", "Withdrawal", "Mobile_Recharge",
            "Product_Purchase", "SMS_Consumption", "Internal_Transfer_(Out)"};

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/menu", r -> menu(store));
        endpoints.put("api/tree", r -> tree(store, r.get("id"), r.get("user_id")));
        endpoints.put("api/team_info", r -> teamInfo(store, r.get("id")));
        endpoints.put("api/accounts", r -> accounts(store, r.get("id")));
        endpoints.put("api/report", r -> Store.page(ledgerRows(store, r.get("user_id"),
                e -> Store.text(e, "head").equals(r.get("title")), e -> Store.row("User", Store.text(e, "user"),
                        "Title", Store.text(e, "head").replace("_", " "), "Amount", money(e.get("amount").getAsDouble()))),
                r.get("limit"), "report"));
        endpoints.put("api/generation", r -> generation(store, r.get("id")));
        endpoints.put("api/generation_details", r -> generationDetails(store, r));
        endpoints.put("api/matching_list", r -> withMember(store, r, m -> matching(store, m, r.get("limit"))));
        endpoints.put("api/repurchase_income", r -> withMember(store, r, m -> Store.page(ledgerRows(store,
                Store.text(m, "id"), e -> Store.text(e, "head").equals("Purchase_Commission"), e -> Store.row(
                        "Title", Store.text(e, "title"), "From", Store.text(e, "user"),
                        "Amount", money(e.get("amount").getAsDouble()))), r.get("limit"), "report")));
        endpoints.put("api/auto_club", r -> withMember(store, r, m -> club(store, m, "auto", r.get("limit"))));
        endpoints.put("api/pip_club", r -> withMember(store, r, m -> club(store, m, "pip", r.get("limit"))));
        endpoints.put("api/withdraw_report", r -> withMember(store, r, m -> withdrawReport(store, m, r.get("limit"))));
        endpoints.put("api/transfer_report", r -> withMember(store, r, m -> transferReport(store, m, r)));
        endpoints.put("api/product_list", r -> byName(store, r, m -> Store.page(products(store, ""), r.get("limit"), "report")));
        endpoints.put("api/product_search", r -> byName(store, r, m -> productSearch(store, r.get("search"))));
        endpoints.put("api/order_submit", r -> byName(store, r, m -> order(store, m, r)));
        endpoints.put("api/purchase_list", r -> byName(store, r, m -> purchaseList(store, m, r.get("limit"))));
        endpoints.put("api/voucher_report", r -> voucherReport(store, r.get("voucher")));
    }

    /** The reports (and, where seeded, forms) switchboard: each list holds one object of name to "1"/"0". */
    private static JsonObject menu(Store store) {
        JsonObject answer = Store.ok("");
        for (String key : new String[]{"reports", "forms"}) {
            if (store.data.has("menu_" + key)) {
                JsonArray list = new JsonArray();
                list.add(store.data.get("menu_" + key));
                answer.add(key, list);
            }
        }
        return answer;
    }

    private static JsonObject withMember(Store store, BackendServer.Request r, Function<JsonObject, JsonObject> then) {
        JsonObject member = store.member(r);
        return member == null ? Store.fail("Wrong login information!") : then.apply(member);
    }

    /** Calls that send the user name and category without a password. */
    private static JsonObject byName(Store store, BackendServer.Request r, Function<JsonObject, JsonObject> then) {
        JsonObject member = Store.find(store.list("members"), "user_name", r.get("user_name"));
        if (member == null || !Store.text(member, "category").equals(r.get("category"))) {
            return Store.fail("Unknown member.");
        }
        return member.get("blocked").getAsBoolean() ? Store.fail("Your account is blocked.") : then.apply(member);
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    private static List<JsonObject> members(Store store, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("members")) {
            if (test.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject child(Store store, String parentId, String hand) {
        List<JsonObject> found = members(store, m -> Store.text(m, "placement").equals(parentId) && Store.text(m, "hand").equals(hand));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The member and everyone placed below it. */
    private static List<JsonObject> leg(Store store, JsonObject top) {
        List<JsonObject> leg = new ArrayList<>();
        if (top != null) {
            leg.add(top);
            for (int i = 0; i < leg.size(); i++) {
                String id = Store.text(leg.get(i), "id");
                leg.addAll(members(store, m -> Store.text(m, "placement").equals(id)));
            }
        }
        return leg;
    }

    private static JsonObject tree(Store store, String id, String viewer) {
        JsonObject node = store.member(id);
        while (node != null && !Store.text(node, "id").equals(viewer)) {
            node = store.member(Store.text(node, "placement"));
        }
        if (node == null) {
            return Store.fail("This member is not in your tree.");
        }
        JsonArray tree = new JsonArray();
        tree.add(store.member(id));
        for (int i = 1; i < 15; i++) {
            JsonElement parent = tree.get((i - 1) / 2);
            JsonObject member = parent.isJsonNull() ? null : child(store, Store.text(parent.getAsJsonObject(), "id"), i % 2 == 1 ? "A" : "B");
            tree.add(member == null ? JsonNull.INSTANCE : member);
        }
        JsonArray nodes = new JsonArray();
        for (JsonElement element : tree) {
            JsonObject member = element.isJsonNull() ? null : element.getAsJsonObject();
            nodes.add(member == null ? JsonNull.INSTANCE : Store.row("Id", Store.text(member, "id"),
                    "User", Store.text(member, "user_name"), "Name", Store.text(member, "full_name")));
        }
        return Store.answer("tree", nodes);
    }

    /** Purchase points of a member: point of each product bought times its quantity. */
    private static int points(Store store, String memberId) {
        int points = 0;
        for (JsonElement element : store.list("purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (Store.text(purchase, "member_id").equals(memberId)) {
                for (JsonElement line : purchase.getAsJsonArray("lines")) {
                    JsonObject product = product(store, Store.text(line.getAsJsonObject(), "code"));
                    points += product.get("point").getAsInt() * line.getAsJsonObject().get("qty").getAsInt();
                }
            }
        }
        return points;
    }

    /** What a purchase cost: each line's price times its quantity. */
    static double total(JsonObject purchase) {
        double total = 0;
        for (JsonElement line : purchase.getAsJsonArray("lines")) {
            total += line.getAsJsonObject().get("qty").getAsInt() * line.getAsJsonObject().get("price").getAsDouble();
        }
        return total;
    }

    private static JsonObject teamInfo(Store store, String id) {
        if (store.member(id) == null) {
            return Store.fail("Unknown member.");
        }
        JsonObject answer = Store.ok("");
        JsonArray rows = new JsonArray();
        String[] titles = {"Members", "Active Members", "Purchase Points"};
        int[][] values = new int[3][2];
        for (int side = 0; side < 2; side++) {
            JsonObject top = child(store, id, side == 0 ? "A" : "B");
            answer.addProperty(side == 0 ? "team_a" : "team_b", "Team " + (side == 0 ? "A" : "B")
                    + (top == null ? "" : " (" + Store.text(top, "user_name") + ")"));
            for (JsonObject member : leg(store, top)) {
                values[0][side]++;
                values[1][side] += member.get("blocked").getAsBoolean() ? 0 : 1;
                values[2][side] += points(store, Store.text(member, "id"));
            }
        }
        for (int i = 0; i < titles.length; i++) {
            rows.add(Store.row("Title", titles[i], "Team_A", String.valueOf(values[i][0]), "Team_B", String.valueOf(values[i][1])));
        }
        answer.add("report", rows);
        return answer;
    }

    /**
     * The ledger: its own entries (incomes and charges) and an entry for each record stored elsewhere that moved
     * money out of the main balance: a withdraw not cancelled, a main-balance transfer sent, a purchase, a top-up.
     */
    private static List<JsonObject> ledger(Store store) {
        List<JsonObject> entries = new ArrayList<>();
        store.list("ledger").forEach(e -> entries.add(e.getAsJsonObject()));
        for (JsonElement e : store.list("withdraws")) {
            if (!Store.text(e.getAsJsonObject(), "status").equals("Cancelled")) {
                entries.add(entry(e.getAsJsonObject(), "Withdrawal", "date", "", e.getAsJsonObject().get("amount").getAsDouble()));
            }
        }
        for (JsonElement e : store.list("transfers")) {
            JsonObject transfer = e.getAsJsonObject();
            if (Store.text(transfer, "type").equals("main")) {
                entries.add(entry(transfer, "Internal_Transfer_(Out)", "date",
                        Store.text(store.member(Store.text(transfer, "receiver_id")), "user_name"), transfer.get("amount").getAsDouble()));
            }
        }
        store.list("purchases").forEach(e -> entries.add(entry(e.getAsJsonObject(), "Product_Purchase", "date", "", total(e.getAsJsonObject()))));
        store.list("topup_requests").forEach(e -> entries.add(entry(e.getAsJsonObject(), "Mobile_Recharge", "Date",
                Store.text(e.getAsJsonObject(), "Mobile"), e.getAsJsonObject().get("cost").getAsDouble())));
        return entries;
    }

    private static JsonObject entry(JsonObject record, String head, String dateKey, String user, double amount) {
        return Store.row("member_id", Store.text(record, "member_id"), "head", head, "date", Store.text(record, dateKey),
                "user", user, "amount", String.valueOf(amount));
    }

    static JsonArray ledgerRows(Store store, String memberId, Predicate<JsonObject> test, Function<JsonObject, JsonObject> row) {
        JsonArray rows = new JsonArray();
        for (JsonObject entry : ledger(store)) {
            if (Store.text(entry, "member_id").equals(memberId) && test.test(entry)) {
                JsonObject shown = row.apply(entry);
                shown.addProperty("Serial", String.valueOf(rows.size() + 1));
                shown.addProperty("Date", Store.text(entry, "date"));
                rows.add(shown);
            }
        }
        return rows;
    }

    private static JsonObject accounts(Store store, String id) {
        if (store.member(id) == null) {
            return Store.fail("Unknown member.");
        }
        List<JsonObject> ledger = ledger(store);
        JsonObject row = new JsonObject();
        row.addProperty("Type", "Main Account");
        double income = 0;
        double expense = 0;
        for (String[] heads : new String[][]{INCOME, EXPENSE}) {
            for (String head : heads) {
                double sum = 0;
                for (JsonObject entry : ledger) {
                    if (Store.text(entry, "member_id").equals(id) && Store.text(entry, "head").equals(head)) {
                        sum += entry.get("amount").getAsDouble();
                    }
                }
                row.addProperty(head, money(sum));
                if (heads == INCOME) {
                    income += sum;
                } else {
                    expense += sum;
                }
            }
            row.addProperty(heads == INCOME ? "Income" : "Expense", money(heads == INCOME ? income : expense));
        }
        row.addProperty("Balance", money(income - expense));
        JsonArray report = new JsonArray();
        report.add(row);
        return Store.answer("report", report);
    }

    /** Members sponsored at each level below the member: level 1 are its own referrals. */
    private static List<List<JsonObject>> generations(Store store, String id) {
        List<List<JsonObject>> levels = new ArrayList<>();
        List<String> parents = List.of(id);
        while (true) {
            List<String> upper = parents;
            List<JsonObject> level = members(store, m -> upper.contains(Store.text(m, "sponsor")));
            if (level.isEmpty()) {
                return levels;
            }
            levels.add(level);
            parents = new ArrayList<>();
            for (JsonObject member : level) {
                parents.add(Store.text(member, "id"));
            }
        }
    }

    private static JsonObject generation(Store store, String id) {
        if (store.member(id) == null) {
            return Store.fail("Unknown member.");
        }
        JsonArray rows = new JsonArray();
        List<List<JsonObject>> levels = generations(store, id);
        for (int i = 0; i < levels.size(); i++) {
            rows.add(Store.row("Serial", String.valueOf(i + 1), "Generation", "Generation " + (i + 1),
                    "Person", String.valueOf(levels.get(i).size())));
        }
        return Store.answer("report", rows);
    }

    private static JsonObject generationDetails(Store store, BackendServer.Request r) {
        List<List<JsonObject>> levels = generations(store, r.get("member_id"));
        int level = Integer.parseInt(r.get("serial"));
        JsonArray rows = new JsonArray();
        if (level >= 1 && level <= levels.size()) {
            for (JsonObject member : levels.get(level - 1)) {
                rows.add(Store.row("Serial", String.valueOf(rows.size() + 1), "User", Store.text(member, "user_name"),
                        "Name", Store.text(member, "full_name"), "PV", String.valueOf(points(store, Store.text(member, "id"))),
                        "Rank", Store.text(member, "rank")));
            }
        }
        return Store.page(rows, r.get("limit"), "gen_info");
    }

    private static JsonObject matching(Store store, JsonObject member, String limit) {
        String id = Store.text(member, "id");
        JsonObject answer = Store.page(ledgerRows(store, id, e -> Store.text(e, "head").equals("Matching_Bonus"),
                e -> Store.row("Matching", Store.text(e, "matching"), "Per_Matching", money(e.get("per_matching").getAsDouble()),
                        "Amount", money(e.get("amount").getAsDouble()))), limit, "report");
        JsonObject carry = new JsonObject();
        for (JsonElement element : store.list("matching_carry")) {
            if (Store.text(element.getAsJsonObject(), "member_id").equals(id)) {
                carry = element.getAsJsonObject();
            }
        }
        answer.addProperty("a_carry", carry.has("a_carry") ? carry.get("a_carry").getAsInt() : 0);
        answer.addProperty("b_carry", carry.has("b_carry") ? carry.get("b_carry").getAsInt() : 0);
        answer.addProperty("rest_matching", carry.has("rest_matching") ? Store.text(carry, "rest_matching") : "0");
        return answer;
    }

    private static JsonObject club(Store store, JsonObject member, String club, String limit) {
        return Store.page(ledgerRows(store, Store.text(member, "id"),
                e -> Store.text(e, "head").equals("Club_Bonus") && Store.text(e, "club").equals(club),
                e -> Store.row("Amount", money(e.get("amount").getAsDouble()))), limit, "report");
    }

    /** The member's withdraw requests, those through an agent too. */
    private static JsonObject withdrawReport(Store store, JsonObject member, String limit) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("withdraws")) {
            JsonObject request = element.getAsJsonObject();
            if (Store.text(request, "member_id").equals(Store.text(member, "id"))) {
                double amount = request.get("amount").getAsDouble();
                double charge = request.get("charge").getAsDouble();
                rows.add(Store.row("Id", Store.text(request, "id"), "Request", money(amount), "Charge", money(charge),
                        "Status", Store.text(request, "status"), "Withdraw", money(amount - charge), "Date", Store.text(request, "date")));
            }
        }
        return Store.page(rows, limit, "report");
    }

    /** Transfers the member sent or received; an empty type means every wallet. */
    private static JsonObject transferReport(Store store, JsonObject member, BackendServer.Request r) {
        String id = Store.text(member, "id");
        String type = r.get("type") == null ? "" : r.get("type");
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("transfers")) {
            JsonObject transfer = element.getAsJsonObject();
            boolean mine = Store.text(transfer, "member_id").equals(id) || Store.text(transfer, "receiver_id").equals(id);
            if (mine && (type.isEmpty() || Store.text(transfer, "type").equals(type))) {
                rows.add(Store.row("Serial", String.valueOf(rows.size() + 1),
                        "From", Store.text(store.member(Store.text(transfer, "member_id")), "user_name"), "Date", Store.text(transfer, "date"),
                        "To", Store.text(store.member(Store.text(transfer, "receiver_id")), "user_name"),
                        "Amount", money(transfer.get("amount").getAsDouble())));
            }
        }
        return Store.page(rows, r.get("limit"), "report");
    }

    private static JsonObject product(Store store, String code) {
        return Store.find(store.list("member_products"), "code", code);
    }

    /** Catalogue rows whose name, code or brand contains the text (any case). */
    private static JsonArray products(Store store, String text) {
        String needle = text.toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("member_products")) {
            JsonObject product = element.getAsJsonObject();
            String hay = (Store.text(product, "name") + " " + Store.text(product, "code") + " " + Store.text(product, "brand")).toLowerCase(Locale.ROOT);
            if (hay.contains(needle)) {
                rows.add(Store.row("Image", Store.text(product, "image"), "Name", Store.text(product, "name"),
                        "Code", Store.text(product, "code"), "Brand", Store.text(product, "brand"),
                        "Price", Store.text(product, "price"), "Point", Store.text(product, "point")));
            }
        }
        return rows;
    }

    private static JsonObject productSearch(Store store, String search) {
        JsonArray rows = products(store, search == null ? "" : search.trim());
        return rows.size() == 0 ? Store.fail("No product found.") : Store.answer("report", rows);
    }

    /** Places an order at the catalogue's own prices, paid from the member's main wallet, as a new voucher. */
    private static JsonObject order(Store store, JsonObject member, BackendServer.Request r) {
        String ids = r.get("ids") == null ? "" : r.get("ids").trim();
        String[] codes = ids.isEmpty() ? new String[0] : ids.split(",");
        String[] quantities = r.get("quantitys") == null ? new String[0] : r.get("quantitys").split(",");
        if (codes.length == 0 || codes.length != quantities.length) {
            return Store.fail("The cart is empty.");
        }
        JsonObject purchase = new JsonObject();
        JsonArray lines = new JsonArray();
        purchase.add("lines", lines);
        for (int i = 0; i < codes.length; i++) {
            JsonObject product = product(store, codes[i].trim());
            int qty;
            try {
                qty = Integer.parseInt(quantities[i].trim());
            } catch (NumberFormatException e) {
                qty = 0;
            }
            if (product == null || qty < 1) {
                return Store.fail("Invalid product or quantity: " + codes[i].trim());
            }
            JsonObject line = new JsonObject();
            line.addProperty("code", Store.text(product, "code"));
            line.addProperty("qty", qty);
            line.add("price", product.get("price"));
            lines.add(line);
        }
        double total = total(purchase);
        if (Store.wallet(member, "main") < total) {
            return Store.fail("Insufficient balance for this order (" + money(total) + " Tk).");
        }
        Store.credit(member, "main", -total);
        String voucher = "V-" + (1001 + store.list("purchases").size());
        purchase.add("member_id", member.get("id"));
        purchase.addProperty("voucher", voucher);
        purchase.addProperty("date", java.time.LocalDate.now().toString());
        store.list("purchases").add(purchase);
        JsonObject answer = Store.ok("Order placed: voucher " + voucher + ", " + money(total) + " Tk.");
        answer.addProperty("voucher", voucher);
        return answer;
    }

    private static JsonObject purchaseList(Store store, JsonObject member, String limit) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("purchases")) {
            JsonObject purchase = element.getAsJsonObject();
            if (Store.text(purchase, "member_id").equals(Store.text(member, "id"))) {
                int units = 0;
                for (JsonElement line : purchase.getAsJsonArray("lines")) {
                    units += line.getAsJsonObject().get("qty").getAsInt();
                }
                rows.add(Store.row("Serial", String.valueOf(rows.size() + 1), "Date", Store.text(purchase, "date"),
                        "Unit", String.valueOf(units), "Amount", money(total(purchase)), "Voucher", Store.text(purchase, "voucher")));
            }
        }
        return Store.page(rows, limit, "report");
    }

    private static JsonObject voucherReport(Store store, String voucher) {
        JsonObject purchase = Store.find(store.list("purchases"), "voucher", voucher);
        if (purchase == null) {
            return Store.fail("No such voucher.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement line : purchase.getAsJsonArray("lines")) {
            rows.add(Store.row("Serial", String.valueOf(rows.size() + 1),
                    "Name", Store.text(product(store, Store.text(line.getAsJsonObject(), "code")), "name"),
                    "Qnt", Store.text(line.getAsJsonObject(), "qty"), "Amount", money(line.getAsJsonObject().get("price").getAsDouble())));
        }
        return Store.answer("report", rows);
    }
}
