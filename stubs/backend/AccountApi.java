/*
 * The stand-in backend's (see BackendServer) endpoints of the account: free registration with its placement lookup,
 * the password reset by a verification code (printed here, as the stand-in sends no mail), blood requests, and the
 * contacts backup.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Map;

class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/join2", r -> join(store, r));
        endpoints.put("api/email_check", r -> r.get("user_check") != null ? sendCode(store, r.get("user_check"))
                : r.get("confirm_code") != null ? newPassword(store, r) : checkCode(store, r.get("user"), r.get("code")));
        endpoints.put("api/blood", r -> bloodRequest(store, r));
        endpoints.put("api/bloods", r -> bloodRequests(store, r));
        endpoints.put("update/mobile_number_upload", r -> backup(store, r));
        endpoints.put("update/mobile_number_download", r -> restore(store, r));
    }

    /** The member with this user name or id, of any category. */
    private static JsonObject byName(Store store, String user) {
        for (JsonElement element : store.list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (Store.text(member, "user_name").equalsIgnoreCase(user == null ? "" : user.trim())) {
                return member;
            }
        }
        return user == null ? null : store.member(user.trim());
    }

    private static JsonObject byName(Store store, String user, String category) {
        JsonObject member = byName(store, user);
        return member != null && Store.text(member, "category").equals(category) ? member : null;
    }

    private static JsonObject join(Store store, BackendServer.Request r) {
        String name = r.get("name") == null ? "" : r.get("name").trim();
        String placementId = r.get("placement_id");
        boolean placed = placementId != null && !placementId.isEmpty() && !placementId.equals("0");
        JsonObject placement = placed ? byName(store, placementId) : null;
        if (name.isEmpty() || byName(store, name) != null) {
            return Store.fail(name.isEmpty() ? "Please give a user name." : "The user name " + name + " is taken.");
        }
        if (r.get("password") == null || r.get("password").isEmpty() || !r.get("password").equals(r.get("cpassword"))) {
            return Store.fail("The passwords are empty or do not match.");
        }
        if (placed && (placement == null || !FormsApi.freeHands(store, Store.text(placement, "id")).contains(r.get("placement_hand")))) {
            return Store.fail("The placement user or team is not free.");
        }
        JsonObject sponsor = byName(store, r.get("referral_id"));
        JsonObject member = Store.row("user_name", name, "password", r.get("password"), "type", r.get("type"),
                "full_name", name, "phone", r.get("mobile"),
                "email", r.get("address") != null && r.get("address").contains("@") ? r.get("address") : "",
                "address", r.get("address"), "gender", r.get("gender"), "photo", "",
                "hand", placement != null ? r.get("placement_hand") : null);
        member.add("sponsor", sponsor != null ? sponsor.get("id") : placement != null ? placement.get("id") : null);
        member.add("placement", placement != null ? placement.get("id") : null);
        store.addMember(member);
        return Store.ok("Welcome, " + name + ". Your account is ready: log in with your user name and password.");
    }

    private static JsonObject codeOf(Store store, JsonObject member) {
        for (JsonElement element : store.list("verify_codes")) {
            if (Store.text(element.getAsJsonObject(), "member_id").equals(Store.text(member, "id"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject sendCode(Store store, String user) {
        JsonObject member = byName(store, user);
        if (member == null) {
            return Store.fail("No account with this user name.");
        }
        store.list("verify_codes").remove(codeOf(store, member));
        JsonObject code = new JsonObject();
        code.addProperty("member_id", Store.text(member, "id"));
        code.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        store.list("verify_codes").add(code);
        System.out.println("verification code for " + Store.text(member, "user_name") + ": " + Store.text(code, "code"));
        String email = Store.text(member, "email");
        return Store.ok("A verification code was sent to "
                + (email.contains("@") ? email.charAt(0) + "***" + email.substring(email.indexOf('@')) : "your phone") + ".");
    }

    private static boolean rightCode(Store store, JsonObject member, String code) {
        JsonObject issued = member == null ? null : codeOf(store, member);
        return issued != null && Store.text(issued, "code").equals(code == null ? "" : code.trim());
    }

    private static JsonObject checkCode(Store store, String user, String code) {
        return rightCode(store, byName(store, user), code) ? Store.ok("Code verified.") : Store.fail("Wrong verification code.");
    }

    private static JsonObject newPassword(Store store, BackendServer.Request r) {
        JsonObject member = byName(store, r.get("user"));
        if (!rightCode(store, member, r.get("confirm_code"))) {
            return Store.fail("Wrong verification code.");
        }
        String password = r.get("new");
        if (password == null || password.isEmpty() || !password.equals(r.get("again"))) {
            return Store.fail("The new passwords are empty or do not match.");
        }
        member.addProperty("password", password);
        store.list("verify_codes").remove(codeOf(store, member));
        return Store.ok("Your password is changed. Log in with the new one.");
    }

    private static JsonObject bloodRequest(Store store, BackendServer.Request r) {
        JsonObject member = byName(store, r.get("user_name"), r.get("category"));
        if (member == null || r.get("blood") == null || r.get("blood").isEmpty()) {
            return Store.fail(member == null ? "Unknown user." : "Please choose a blood group.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("id", String.valueOf(store.list("blood_requests").size() + 1));
        request.addProperty("member_id", Store.text(member, "id"));
        request.addProperty("blood", r.get("blood"));
        request.addProperty("time", LocalDateTime.now().withNano(0).toString());
        store.list("blood_requests").add(request);
        return Store.ok("Your request for " + r.get("blood") + " blood is sent.");
    }

    private static JsonObject bloodRequests(Store store, BackendServer.Request r) {
        if (byName(store, r.get("user_name"), r.get("category")) == null) {
            return Store.fail("Unknown user.");
        }
        JsonArray rows = new JsonArray();
        JsonArray requests = store.list("blood_requests");
        for (int i = requests.size() - 1; i >= 0; i--) {
            JsonObject request = requests.get(i).getAsJsonObject();
            JsonObject requester = store.member(Store.text(request, "member_id"));
            rows.add(Store.row("Id", Store.text(request, "id"), "Title", Store.text(request, "blood") + " blood needed",
                    "Name", Store.text(requester, "full_name"), "Mobile", Store.text(requester, "phone")));
        }
        JsonObject answer = rows.size() == 0 ? Store.fail("No blood request.") : Store.ok("");
        answer.add("blood_list", rows);
        return answer;
    }

    /** One contact into the member's backup; a number already there gets the new name. */
    private static JsonObject backup(Store store, BackendServer.Request r) {
        JsonObject member = byName(store, r.get("user_name"), r.get("category"));
        String mobile = r.get("mobile") == null ? "" : r.get("mobile").trim();
        if (member == null || mobile.isEmpty()) {
            return Store.fail(member == null ? "Unknown user." : "No mobile number.");
        }
        int serial = 0;
        JsonObject contact = null;
        for (JsonElement element : store.list("contact_backups")) {
            JsonObject each = element.getAsJsonObject();
            if (Store.text(each, "member_id").equals(Store.text(member, "id"))) {
                serial = Math.max(serial, each.get("serial").getAsInt());
                contact = Store.text(each, "mobile").equals(mobile) ? each : contact;
            }
        }
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("member_id", Store.text(member, "id"));
            contact.addProperty("serial", serial + 1);
            contact.addProperty("mobile", mobile);
            store.list("contact_backups").add(contact);
        }
        contact.addProperty("name", r.get("name"));
        contact.addProperty("email", r.get("email"));
        return Store.ok("Contact saved.");
    }

    /** The member's backed-up contacts after the serial last_number. */
    private static JsonObject restore(Store store, BackendServer.Request r) {
        JsonObject member = byName(store, r.get("user_name"), r.get("category"));
        if (member == null) {
            return Store.fail("Unknown user.");
        }
        int after = r.get("last_number") == null || r.get("last_number").isEmpty() ? 0 : Integer.parseInt(r.get("last_number"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("contact_backups")) {
            JsonObject contact = element.getAsJsonObject();
            if (Store.text(contact, "member_id").equals(Store.text(member, "id")) && contact.get("serial").getAsInt() > after) {
                JsonObject row = new JsonObject();
                row.add("Serial", contact.get("serial"));
                row.add("Name", contact.get("name"));
                row.add("Mobile", contact.get("mobile"));
                row.add("Email", contact.get("email"));
                rows.add(row);
            }
        }
        JsonObject answer = rows.size() == 0 ? Store.fail("No contacts to restore.") : Store.ok("");
        answer.add("report", rows);
        return answer;
    }
}
