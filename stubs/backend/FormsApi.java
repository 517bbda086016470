/*
 * The stand-in backend's (see BackendServer) endpoints of the member forms: the menus, joining, payment method,
 * withdraw, money transfer, self-transfer, add fund, package buy and renew, and the member search.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class FormsApi {

    private static final String[] PERSONAL = {"email", "name", "mobile", "gender", "country", "division", "distict",
            "thana", "nid", "first_password", "re_password", "image"};

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/join_form", r -> joinForm(store, r.get("type"), r.get("euser")));
        endpoints.put("api/check", r -> check(store, r));
        endpoints.put("api/rbp_list", r -> regions(store, r));
        endpoints.put("api/join", r -> join(store, r));
        endpoints.put("api/search", r -> search(store, r.get("search"), r.get("whom")));
        endpoints.put("api/online_payment", r -> paymentMethods(store, r.get("member_id")));
        endpoints.put("api/online_payment_submit", r -> savePayout(store, r));
        endpoints.put("api/withdraw_info", r -> withdrawInfo(store, r.get("member_id")));
        endpoints.put("api/withdraw", r -> withdraw(store, r, false));
        endpoints.put("api/agent_withdraw", r -> withdraw(store, r, true));
        endpoints.put("api/fund_transfer_method", r -> transferMethods(store));
        endpoints.put("api/fund_transfer_info", r -> transferInfo(store, r.get("member_id"), r.get("type")));
        endpoints.put("api/fund_transfer_info1", r -> sendToList(store, r.get("member_id"), r.get("type"), r.get("receiver")));
        endpoints.put("api/fund_transfer", r -> transfer(store, r));
        endpoints.put("api/own_fund_transfer_info", r -> ownInfo(store, r.get("user_id")));
        endpoints.put("api/own_fund_transfer", r -> ownTransfer(store, r));
        endpoints.put("api/fund_info", r -> fundAccounts(store));
        endpoints.put("api/fund_add", r -> addFund(store, r));
        endpoints.put("api/fund_add_list", r -> fundHistory(store, r.get("user_id"), r.get("limit")));
        endpoints.put("api/joining_product", r -> packages(store));
        endpoints.put("api/joining_product2", r -> packages(store));
        endpoints.put("api/migration", r -> buyPackage(store, r.get("user_id"), r.get("id"), false));
        endpoints.put("api/migration2", r -> buyPackage(store, r.get("user_id"), r.get("id"), true));
    }

    private static JsonObject joinForm(Store store, String type, String euser) {
        if ("1".equals(type) && byUser(store, euser) == null) {
            return Store.fail("Member " + euser + " not found.");
        }
        JsonObject fields = new JsonObject();
        for (String field : PERSONAL) {
            fields.addProperty(field, "0".equals(type) ? "1" : "0");
        }
        boolean tree = "2".equals(type);
        for (String field : new String[]{"user", "agent", "referral_id", "product"}) {
            fields.addProperty(field, "1");
        }
        fields.addProperty("placement_id", tree ? "0" : "1");
        fields.addProperty("placement_hand", tree ? "0" : "1");
        fields.addProperty("placement", tree ? "1" : "0");
        fields.addProperty("package_type", "0");
        fields.addProperty("union", "0");
        JsonObject answer = Store.ok("");
        answer.add("fields", fields);
        JsonArray agents = new JsonArray();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (Store.text(member, "category").equals("agent")) {
                agents.add(Store.row("Id", Store.text(member, "id"), "Name", Store.text(member, "user_name")));
            }
        }
        answer.add("agents", agents);
        JsonArray products = new JsonArray();
        for (JsonElement element : store.list("packages")) {
            JsonObject pack = element.getAsJsonObject();
            products.add(Store.row("Id", Store.text(pack, "id"), "Name", Store.text(pack, "name") + " (" + Store.text(pack, "price") + " Tk)"));
        }
        answer.add("products", products);
        return answer;
    }

    private static JsonObject check(Store store, BackendServer.Request r) {
        JsonObject member = byUser(store, r.get("user"));
        if (r.get("user_check") != null) {
            return member == null && !r.get("user").isEmpty() ? Store.ok("Available") : Store.fail("Already taken, try another");
        }
        if (r.get("refer_check") != null) {
            return member == null ? Store.fail("Referral ID not found") : Store.ok(Store.text(member, "full_name"));
        }
        if (member == null) {
            return Store.fail("Placement ID not found");
        }
        JsonArray hands = new JsonArray();
        for (String hand : freeHands(store, Store.text(member, "id"))) {
            hands.add(Store.row("Hand", "Team " + hand, "Hand_ID", hand));
        }
        if (hands.size() == 0) {
            return Store.fail("No free position under " + r.get("user"));
        }
        JsonObject answer = Store.ok(Store.text(member, "full_name"));
        answer.add("hands", hands);
        return answer;
    }

    private static JsonObject regions(Store store, BackendServer.Request r) {
        String parent = r.get("country_check") != null ? ""
                : r.get("division_check") != null ? r.get("Country_ID")
                : r.get("district_check") != null ? r.get("Division_ID") : r.get("District_ID");
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("regions")) {
            JsonObject region = element.getAsJsonObject();
            if (Store.text(region, "parent").equals(parent)) {
                rows.add(Store.row("Id", Store.text(region, "id"), "Name", Store.text(region, "name")));
            }
        }
        return Store.answer("report", rows);
    }

    private static JsonObject join(Store store, BackendServer.Request r) {
        JsonObject introducer = auth(store, r);
        if (introducer == null) {
            return Store.fail("Wrong login information.");
        }
        String userName = r.get("user").trim();
        JsonObject existing = "1".equals(r.get("type")) ? byUser(store, r.get("euser")) : null;
        if ("1".equals(r.get("type")) && existing == null) {
            return Store.fail("Member " + r.get("euser") + " not found.");
        }
        if (userName.isEmpty() || byUser(store, userName) != null) {
            return Store.fail("User name " + userName + " is already taken.");
        }
        if (existing == null && (r.get("first_password").isEmpty() || !r.get("first_password").equals(r.get("re_password")))) {
            return Store.fail("Passwords do not match.");
        }
        JsonObject sponsor = byUser(store, r.get("referral_id"));
        if (sponsor == null) {
            return Store.fail("Referral ID not found.");
        }
        String placementUser = r.get("placement_id").isEmpty() ? r.get("placement") : r.get("placement_id");
        JsonObject placement = byUser(store, placementUser);
        if (placement == null || !freeHands(store, Store.text(placement, "id")).contains(r.get("placement_hand"))) {
            return Store.fail("The placement position is not free.");
        }
        JsonObject pack = Store.find(store.list("packages"), "id", r.get("product"));
        if (pack == null) {
            return Store.fail("Select a product.");
        }
        double price = pack.get("price").getAsDouble();
        if (Store.wallet(introducer, "main") < price) {
            return Store.fail("Insufficient balance. The package costs " + tk(price) + " Tk.");
        }
        Store.credit(introducer, "main", -price);
        JsonObject member = Store.row("user_name", userName,
                "password", existing == null ? r.get("first_password") : Store.text(existing, "password"),
                "type", Store.text(pack, "name"),
                "full_name", existing == null ? r.get("name") : Store.text(existing, "full_name"),
                "phone", existing == null ? r.get("mobile") : Store.text(existing, "phone"),
                "email", existing == null ? r.get("email") : Store.text(existing, "email"),
                "address", existing == null ? regionName(store, r.get("thana")) : Store.text(existing, "address"),
                "gender", existing == null ? r.get("gender") : Store.text(existing, "gender"),
                "nid", existing == null ? r.get("nid") : Store.text(existing, "nid"),
                "photo", r.files.containsKey("image") ? "photos/" + userName + ".jpg" : "", "hand", r.get("placement_hand"));
        member.add("sponsor", sponsor.get("id"));
        member.add("placement", placement.get("id"));
        store.addMember(member);
        return Store.ok("Registration done. " + userName + " can log in now.");
    }

    private static JsonObject search(Store store, String text, String whom) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (matches(member, text) && Store.text(member, "category").equals("member")
                    && !member.get("blocked").getAsBoolean() && inDownline(store, member, whom)) {
                rows.add(Store.row("User", Store.text(member, "user_name"), "Name", Store.text(member, "full_name")));
            }
        }
        return Store.answer("report", rows);
    }

    private static JsonObject paymentMethods(Store store, String memberId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("payment_methods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject row = account(method);
            JsonObject saved = payout(store, memberId, Store.text(method, "id"));
            row.addProperty("Account_Name", saved == null ? "" : Store.text(saved, "account_name"));
            row.addProperty("Account_Bank", saved == null ? "" : Store.text(saved, "bank"));
            row.addProperty("Account_Number", saved == null ? "" : Store.text(saved, "account_number"));
            rows.add(row);
        }
        return Store.answer("payments", rows);
    }

    private static JsonObject savePayout(Store store, BackendServer.Request r) {
        JsonObject member = auth(store, r);
        if (member == null) {
            return Store.fail("Wrong login information.");
        }
        JsonObject method = Store.find(store.list("payment_methods"), "id", r.get("id"));
        if (method == null || r.get("account_number").trim().isEmpty()) {
            return Store.fail("Select a method and give the account number.");
        }
        JsonObject saved = payout(store, Store.text(member, "id"), r.get("id"));
        if (saved == null) {
            saved = new JsonObject();
            saved.addProperty("member_id", member.get("id").getAsInt());
            saved.addProperty("method_id", method.get("id").getAsInt());
            store.list("payout_accounts").add(saved);
        }
        saved.addProperty("account_name", r.get("account_name"));
        saved.addProperty("bank", r.get("bank"));
        saved.addProperty("account_number", r.get("account_number").trim());
        return Store.ok(Store.text(method, "method") + " account saved.");
    }

    private static JsonObject withdrawInfo(Store store, String memberId) {
        JsonObject member = store.member(memberId);
        if (member == null) {
            return Store.fail("Member not found.");
        }
        JsonObject system = store.data.getAsJsonObject("withdraw_system_charge");
        JsonObject answer = Store.ok("");
        answer.addProperty("balance", tk(Store.wallet(member, "main")));
        answer.addProperty("system_charge_name", Store.text(system, "name"));
        answer.addProperty("system_charge", Store.text(system, "percent"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("payment_methods")) {
            JsonObject method = element.getAsJsonObject();
            JsonObject row = Store.row("Id", Store.text(method, "id"), "Name", Store.text(method, "method"));
            row.addProperty("Charge_Name", Store.text(method, "method") + " Charge");
            row.addProperty("Charge", Store.text(method, "charge"));
            rows.add(row);
        }
        answer.add("payments", rows);
        return answer;
    }

    private static JsonObject withdraw(Store store, BackendServer.Request r, boolean viaAgent) {
        JsonObject member = auth(store, r);
        if (member == null) {
            return Store.fail("Wrong password.");
        }
        JsonObject method = Store.find(store.list("payment_methods"), "id", r.get("payment_id"));
        double amount = number(r.get("amount"));
        if (method == null || amount <= 0) {
            return Store.fail("Give an amount and a payment method.");
        }
        if (amount > Store.wallet(member, "main")) {
            return Store.fail("Insufficient balance. Your balance is " + tk(Store.wallet(member, "main")) + " Tk.");
        }
        JsonObject agent = viaAgent ? byUser(store, r.get("agent")) : null;
        if (viaAgent && (agent == null || !Store.text(agent, "category").equals("agent"))) {
            return Store.fail("Select an agent.");
        }
        JsonObject account = payout(store, Store.text(member, "id"), Store.text(method, "id"));
        if (!viaAgent && account == null) {
            return Store.fail("Save your " + Store.text(method, "method") + " account in Payment Method first.");
        }
        double charge = amount * (method.get("charge").getAsDouble()
                + store.data.getAsJsonObject("withdraw_system_charge").get("percent").getAsDouble()) / 100;
        Store.credit(member, "main", -amount);
        JsonObject request = new JsonObject();
        request.addProperty("id", Store.nextId(store.list("withdraws")));
        request.addProperty("member_id", member.get("id").getAsInt());
        request.addProperty("agent_id", agent == null ? null : agent.get("id").getAsInt());
        request.addProperty("method", Store.text(method, "method"));
        request.addProperty("account", account == null ? "" : Store.text(account, "account_number"));
        request.addProperty("amount", amount);
        request.addProperty("charge", charge);
        request.addProperty("status", "Pending");
        request.addProperty("date", LocalDate.now().toString());
        store.list("withdraws").add(request);
        return Store.ok("Withdraw request of " + tk(amount) + " Tk sent; the amount is held until it is paid.");
    }

    private static JsonObject transferMethods(Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("wallets")) {
            JsonObject wallet = element.getAsJsonObject();
            rows.add(Store.row("Id", Store.text(wallet, "id"), "Name", Store.text(wallet, "name")));
        }
        return Store.answer("methods", rows);
    }

    private static JsonObject transferInfo(Store store, String memberId, String type) {
        JsonObject member = store.member(memberId);
        JsonObject wallet = Store.find(store.list("wallets"), "id", type);
        if (member == null || wallet == null) {
            return Store.fail("Unknown member or balance type.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("balance", tk(Store.wallet(member, type)));
        answer.addProperty("charge", Store.text(wallet, "charge"));
        return answer;
    }

    private static JsonObject sendToList(Store store, String memberId, String type, String text) {
        String category = "agent".equals(type) ? "agent" : "member";
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (matches(member, text) && Store.text(member, "category").equals(category)
                    && !Store.text(member, "id").equals(memberId) && !member.get("blocked").getAsBoolean()) {
                rows.add(Store.row("User", Store.text(member, "user_name"), "Name", Store.text(member, "full_name")));
            }
        }
        return Store.answer("report", rows);
    }

    private static JsonObject transfer(Store store, BackendServer.Request r) {
        JsonObject sender = auth(store, r);
        if (sender == null) {
            return Store.fail("Wrong login information.");
        }
        JsonObject wallet = Store.find(store.list("wallets"), "id", r.get("type"));
        JsonObject receiver = byUser(store, r.get("receiver_id"));
        if (wallet == null || receiver == null || receiver == sender || receiver.get("blocked").getAsBoolean()
                || !Store.text(receiver, "category").equals("member")) {
            return Store.fail("Select a receiver.");
        }
        double amount = number(r.get("amount"));
        double charge = amount * wallet.get("charge").getAsDouble() / 100;
        if (amount <= 0) {
            return Store.fail("Give an amount.");
        }
        if (amount + charge > Store.wallet(sender, r.get("type"))) {
            return Store.fail("Insufficient balance. " + tk(amount + charge) + " Tk is needed with the charge.");
        }
        Store.credit(sender, r.get("type"), -(amount + charge));
        Store.credit(receiver, r.get("type"), amount);
        JsonObject record = new JsonObject();
        record.addProperty("id", Store.nextId(store.list("transfers")));
        record.addProperty("member_id", sender.get("id").getAsInt());
        record.addProperty("receiver_id", receiver.get("id").getAsInt());
        record.addProperty("type", r.get("type"));
        record.addProperty("amount", amount);
        record.addProperty("charge", charge);
        record.addProperty("note", r.get("commend"));
        record.addProperty("date", LocalDate.now().toString());
        store.list("transfers").add(record);
        return Store.ok(tk(amount) + " Tk sent to " + Store.text(receiver, "user_name") + ".");
    }

    private static JsonObject ownInfo(Store store, String memberId) {
        JsonObject member = store.member(memberId);
        if (member == null) {
            return Store.fail("Member not found.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("main_balance", tk(Store.wallet(member, "main")));
        answer.addProperty("shopping_balance", tk(Store.wallet(member, "shopping")));
        answer.addProperty("charge", store.data.get("self_transfer_charge").getAsString());
        return answer;
    }

    private static JsonObject ownTransfer(Store store, BackendServer.Request r) {
        JsonObject member = auth(store, r);
        if (member == null) {
            return Store.fail("Wrong login information.");
        }
        double amount = number(r.get("amount"));
        if (amount <= 0 || amount > Store.wallet(member, "main")) {
            return Store.fail("Give an amount up to your main balance of " + tk(Store.wallet(member, "main")) + " Tk.");
        }
        double charge = amount * store.data.get("self_transfer_charge").getAsDouble() / 100;
        Store.credit(member, "main", -amount);
        Store.credit(member, "shopping", amount - charge);
        return Store.ok(tk(amount - charge) + " Tk moved to your shopping balance.");
    }

    private static JsonObject fundAccounts(Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("payment_methods")) {
            rows.add(account(element.getAsJsonObject()));
        }
        return Store.answer("payments", rows);
    }

    private static JsonObject addFund(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r.get("user_id"));
        JsonObject method = Store.find(store.list("payment_methods"), "id", r.get("payment_method"));
        double amount = number(r.get("money"));
        String trans = r.get("trans_number").trim();
        if (member == null || method == null || amount <= 0 || trans.isEmpty()) {
            return Store.fail("Give the amount, your number and the transaction number.");
        }
        if (Store.find(store.list("fund_requests"), "trans_number", trans) != null) {
            return Store.fail("Transaction number " + trans + " was already sent.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", Store.nextId(store.list("fund_requests")));
        request.addProperty("member_id", member.get("id").getAsInt());
        request.addProperty("method_id", method.get("id").getAsInt());
        request.addProperty("method", Store.text(method, "method"));
        request.addProperty("amount", amount);
        request.addProperty("number", r.get("your_number"));
        request.addProperty("trans_number", trans);
        request.addProperty("status", "Pending");
        request.addProperty("date", LocalDate.now().toString());
        store.list("fund_requests").add(request);
        return Store.ok("Fund request sent; it is added to your balance once checked.");
    }

    private static JsonObject fundHistory(Store store, String memberId, String limit) {
        JsonArray rows = new JsonArray();
        JsonArray requests = store.list("fund_requests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject request = requests.get(i).getAsJsonObject();
            if (Store.text(request, "member_id").equals(memberId)) {
                rows.add(Store.row("Serial", String.valueOf(rows.size() + 1), "Date", Store.text(request, "date"),
                        "Method", Store.text(request, "method"), "Amount", tk(request.get("amount").getAsDouble()),
                        "Trans_Number", Store.text(request, "trans_number"), "Status", Store.text(request, "status")));
            }
        }
        return Store.page(rows, limit, "report");
    }

    private static JsonObject packages(Store store) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("packages")) {
            JsonObject pack = element.getAsJsonObject();
            rows.add(Store.row("Id", Store.text(pack, "id"), "Product_Name", Store.text(pack, "name") + " - " + Store.text(pack, "price") + " Tk"));
        }
        return Store.answer("products", rows);
    }

    /** Buys or upgrades to a package (the difference is paid), or renews one at its full price. */
    private static JsonObject buyPackage(Store store, String memberId, String packageId, boolean renew) {
        JsonObject member = store.member(memberId);
        JsonObject pack = Store.find(store.list("packages"), "id", packageId);
        if (member == null || pack == null) {
            return Store.fail("Select a package.");
        }
        JsonObject current = Store.find(store.list("packages"), "name", Store.text(member, "type"));
        double price = pack.get("price").getAsDouble();
        double paid = current == null ? 0 : current.get("price").getAsDouble();
        if (!renew && paid >= price) {
            return Store.fail("You already have " + Store.text(member, "type") + "; choose a higher package.");
        }
        double cost = renew ? price : price - paid;
        if (cost > Store.wallet(member, "main")) {
            return Store.fail("Insufficient balance. " + tk(cost) + " Tk is needed.");
        }
        Store.credit(member, "main", -cost);
        member.addProperty("type", Store.text(pack, "name"));
        if (renew) {
            member.addProperty("renew_date", LocalDate.now().toString());
        }
        return Store.ok((renew ? "Renewed " : "Package changed to ") + Store.text(pack, "name") + " for " + tk(cost) + " Tk.");
    }

    private static JsonObject byUser(Store store, String userName) {
        return userName == null ? null : Store.find(store.list("members"), "user_name", userName.trim());
    }

    private static JsonObject payout(Store store, String memberId, String methodId) {
        for (JsonElement element : store.list("payout_accounts")) {
            JsonObject saved = element.getAsJsonObject();
            if (Store.text(saved, "member_id").equals(memberId) && Store.text(saved, "method_id").equals(methodId)) {
                return saved;
            }
        }
        return null;
    }

    static List<String> freeHands(Store store, String memberId) {
        List<String> hands = new ArrayList<>(Arrays.asList("A", "B"));
        for (JsonElement element : store.list("members")) {
            if (Store.text(element.getAsJsonObject(), "placement").equals(memberId)) {
                hands.remove(Store.text(element.getAsJsonObject(), "hand"));
            }
        }
        return hands;
    }

    private static boolean inDownline(Store store, JsonObject member, String topId) {
        for (JsonObject at = member; at != null; at = store.member(Store.text(at, "sponsor"))) {
            if (Store.text(at, "id").equals(topId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject member, String text) {
        String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return !needle.isEmpty() && (Store.text(member, "user_name").toLowerCase(Locale.ROOT).contains(needle)
                || Store.text(member, "full_name").toLowerCase(Locale.ROOT).contains(needle));
    }

    private static String regionName(Store store, String id) {
        JsonObject region = Store.find(store.list("regions"), "id", id);
        return region == null ? "" : Store.text(region, "name");
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String tk(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static JsonObject auth(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r);
        return member == null || member.get("blocked").getAsBoolean() ? null : member;
    }

    private static JsonObject account(JsonObject method) {
        return Store.row("Id", Store.text(method, "id"), "Method", Store.text(method, "method"),
                "Bank", Store.text(method, "bank"), "Acc", Store.text(method, "acc"));
    }
}
