/*
 * The stand-in backend's (see BackendServer) endpoints for the info screens: notices, company and developer
 * pages, hot line, profile, works (ads), agent cash-outs, rank gallery, uni-level tree and club report.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

class InfoApi {

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/notice", r -> notices(store, r));
        endpoints.put("api/institute", r -> institute(store, r));
        endpoints.put("api/about", r -> about(store, r));
        endpoints.put("api/teacher_list", r -> admins(store, r));
        endpoints.put("api/myprofile", r -> profile(store, r.get("user_id")));
        endpoints.put("api/adslist", r -> ads(store, r.get("user_id")));
        endpoints.put("api/worksubmit", r -> submitWork(store, r.get("user_id"), r.get("work_id")));
        endpoints.put("api/agent_withdraw_accept", r -> Store.page(cashouts(store, r.get("user_id"), "Pending"),
                r.get("limit"), "report"));
        endpoints.put("api/agent_withdraw_accepts", r -> Store.page(cashouts(store, r.get("user_id"), "Accepted"),
                r.get("limit"), "agent_result"));
        endpoints.put("api/agent_withdraw_accept2", r -> decideCashout(store, r));
        endpoints.put("api/rank_gallery", r -> ranks(store));
        endpoints.put("api/rank_gallerys", r -> Store.page(rankMembers(store, r.get("rank")), r.get("limit"), "report"));
        endpoints.put("api/uni_tree", r -> uniTree(store, r.get("user_id"), r.get("id")));
        endpoints.put("api/club_chart", r -> {
            JsonArray rows = ReportsApi.ledgerRows(store, r.get("user_id"), e -> Store.text(e, "head").equals("Club_Bonus"),
                    e -> Store.row("Amount", Store.text(e, "amount")));
            return rows.size() == 0 ? Store.fail("No club bonus yet.") : Store.answer("report", rows);
        });
    }

    private static JsonObject notices(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r);
        JsonArray rows = new JsonArray();
        JsonObject answer = member == null ? Store.fail("Wrong login information.") : Store.ok("");
        if (member != null) {
            JsonArray notices = store.list("notices");
            int limit = Integer.parseInt(r.get("limit"));
            for (int i = notices.size() - 1; i >= 0 && rows.size() < limit; i--) {
                JsonObject notice = notices.get(i).getAsJsonObject();
                String to = Store.text(notice, "member_id");
                if (Store.text(notice, "category").equals(Store.text(member, "category"))
                        && (to.isEmpty() || to.equals(Store.text(member, "id")))) {
                    rows.add(Store.row("Notice_Id", Store.text(notice, "id"), "Student_Id", to,
                            "Date", Store.text(notice, "date"), "Notice", Store.text(notice, "notice")));
                }
            }
        }
        answer.add("notice", rows);
        return answer;
    }

    private static JsonObject institute(Store store, BackendServer.Request r) {
        if (store.member(r) == null) {
            return Store.fail("Wrong login information.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("about_us", store.data.get("institute").getAsString());
        return answer;
    }

    private static JsonObject about(Store store, BackendServer.Request r) {
        JsonObject developer = store.data.getAsJsonObject("developer");
        JsonObject answer = Store.ok("");
        answer.addProperty("logo", r.base + Store.text(developer, "logo"));
        answer.addProperty("company_name", Store.text(developer, "company_name"));
        answer.addProperty("about_us", Store.text(developer, "about_us"));
        JsonArray products = new JsonArray();
        for (JsonElement element : developer.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            products.add(Store.row("Title", Store.text(product, "title"), "Image", r.base + Store.text(product, "image"),
                    "Url", Store.text(product, "url")));
        }
        answer.add("products", products);
        return answer;
    }

    private static JsonObject admins(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r.get("user_id"));
        if (member == null || !Store.text(member, "category").equals(r.get("category"))) {
            return Store.fail("Unknown member.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("admins")) {
            JsonObject admin = element.getAsJsonObject();
            rows.add(Store.row("Id", Store.text(admin, "id"), "Name", Store.text(admin, "name"),
                    "Who", Store.text(admin, "who"), "Image", Store.text(admin, "image")));
        }
        return Store.answer("report", rows);
    }

    private static JsonObject profile(Store store, String userId) {
        JsonObject member = store.member(userId);
        if (member == null) {
            return Store.fail("Unknown member.");
        }
        String[][] lines = {{"Full Name", "full_name"}, {"User Name", "user_name"}, {"Category", "category"},
                {"Package", "type"}, {"Rank", "rank"}, {"Phone", "phone"}, {"E-mail", "email"},
                {"Address", "address"}, {"Join Date", "join_date"}};
        JsonArray rows = new JsonArray();
        for (String[] line : lines) {
            rows.add(Store.row("Title", line[0], "Details", Store.text(member, line[1])));
        }
        return Store.answer("report", rows);
    }

    private static boolean workedToday(Store store, String userId, String adId) {
        for (JsonElement element : store.list("ad_works")) {
            JsonObject work = element.getAsJsonObject();
            if (Store.text(work, "member_id").equals(userId) && Store.text(work, "ad_id").equals(adId)
                    && Store.text(work, "date").equals(LocalDate.now().toString())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject ads(Store store, String userId) {
        if (store.member(userId) == null) {
            return Store.fail("Unknown member.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (!workedToday(store, userId, Store.text(ad, "id"))) {
                rows.add(Store.row("Id", Store.text(ad, "id"), "Title", Store.text(ad, "title"),
                        "Bonus", Store.text(ad, "bonus"), "Url", Store.text(ad, "url")));
            }
        }
        return Store.answer("report", rows);
    }

    /** Credits the ad's own bonus (not the money the client names), once a day per ad. */
    private static JsonObject submitWork(Store store, String userId, String workId) {
        JsonObject member = store.member(userId);
        JsonObject ad = Store.find(store.list("ads"), "id", workId);
        if (member == null || ad == null) {
            return Store.fail("Unknown member or work.");
        }
        if (workedToday(store, userId, workId)) {
            return Store.fail("This work is already done today.");
        }
        Store.credit(member, "main", ad.get("bonus").getAsDouble());
        JsonObject work = Store.row("member_id", userId, "ad_id", workId, "date", LocalDate.now().toString());
        store.list("ad_works").add(work);
        return Store.ok("Work submitted, " + Store.text(ad, "bonus") + " Tk credited.");
    }

    private static JsonArray cashouts(Store store, String agentId, String status) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("withdraws")) {
            JsonObject request = element.getAsJsonObject();
            if (Store.text(request, "agent_id").equals(agentId) && Store.text(request, "status").equals(status)) {
                rows.add(Store.row("Id", Store.text(request, "id"),
                        "Name", Store.text(store.member(Store.text(request, "member_id")), "full_name"),
                        "Withdraw", Store.text(request, "amount"), "Status", status,
                        "Method", Store.text(request, "method"), "Time", Store.text(request, "date")));
            }
        }
        return rows;
    }

    /** condition "1" accepts (the agent pays cash and gets the e-balance), "2" cancels (the member is refunded). */
    private static JsonObject decideCashout(Store store, BackendServer.Request r) {
        for (JsonElement element : store.list("withdraws")) {
            JsonObject request = element.getAsJsonObject();
            if (!Store.text(request, "id").equals(r.get("id"))) {
                continue;
            }
            if (!Store.text(request, "agent_id").equals(r.get("user_id")) || !Store.text(request, "status").equals("Pending")) {
                return Store.fail("This request is not open for you.");
            }
            boolean accept = "1".equals(r.get("condition"));
            if (!accept && !"2".equals(r.get("condition"))) {
                return Store.fail("Unknown decision.");
            }
            Store.credit(store.member(accept ? r.get("user_id") : Store.text(request, "member_id")), "main",
                    request.get("amount").getAsDouble());
            request.addProperty("status", accept ? "Accepted" : "Cancelled");
            return Store.ok(accept ? "Cash-out request accepted." : "Cash-out request cancelled.");
        }
        return Store.fail("No such request.");
    }

    private static JsonObject ranks(Store store) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (Store.text(member, "category").equals("member")) {
                counts.merge(Store.text(member, "rank"), 1, Integer::sum);
            }
        }
        JsonArray rows = new JsonArray();
        counts.forEach((rank, count) -> rows.add(Store.row("Rank", rank, "Member", String.valueOf(count))));
        return Store.answer("report", rows);
    }

    private static JsonArray rankMembers(Store store, String rank) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (Store.text(member, "category").equals("member") && Store.text(member, "rank").equals(rank)) {
                rows.add(Store.row("Serial", String.valueOf(rows.size() + 1), "User", Store.text(member, "user_name"),
                        "Name", Store.text(member, "full_name"), "Date", Store.text(member, "join_date"),
                        "Image", Store.text(member, "photo")));
            }
        }
        return rows;
    }

    /** The direct referrals of id, which must be the viewer or one of the viewer's downline. */
    private static JsonObject uniTree(Store store, String userId, String id) {
        JsonObject node = store.member(id);
        String up = id;
        while (node != null && !up.equals(userId) && !up.isEmpty()) {
            up = Store.text(store.member(up), "sponsor");
        }
        if (node == null || !up.equals(userId)) {
            return Store.fail("This member is not in your team.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            String memberId = Store.text(member, "id");
            if (Store.text(member, "sponsor").equals(id)) {
                double sales = 0;
                for (JsonElement purchase : store.list("purchases")) {
                    if (Store.text(purchase.getAsJsonObject(), "member_id").equals(memberId)) {
                        sales += ReportsApi.total(purchase.getAsJsonObject());
                    }
                }
                int refers = 0;
                for (JsonElement other : store.list("members")) {
                    refers += Store.text(other.getAsJsonObject(), "sponsor").equals(memberId) ? 1 : 0;
                }
                rows.add(Store.row("User", Store.text(member, "user_name"), "Name", Store.text(member, "full_name"),
                        "Sales", String.valueOf(sales), "Rank", Store.text(member, "rank"),
                        "Status", member.get("blocked").getAsBoolean() ? "Blocked" : "Active",
                        "Join", Store.text(member, "join_date"), "Refer", String.valueOf(refers), "Sub_Id", memberId));
            }
        }
        return Store.answer("report", rows);
    }
}
