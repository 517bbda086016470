/*
 * The stand-in backend's (see BackendServer) endpoints for the start: login and the home screen's gates.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class StartApi {

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/login", request -> login(store, request));
        endpoints.put("api/construction", request -> construction(store, request.get("user_id")));
        endpoints.put("api/special-notice", request -> specialNotice(store, request.get("user_id")));
    }

    private static JsonObject login(Store store, BackendServer.Request request) {
        JsonObject member = store.member(request);
        if (member == null) {
            return Store.fail("Wrong user name, password or category.");
        }
        JsonObject company = store.company();
        String photo = Store.text(member, "photo");
        JsonObject answer = Store.ok("Welcome, " + Store.text(member, "full_name") + ".");
        answer.addProperty("user_id", Store.text(member, "id"));
        answer.addProperty("user_name", Store.text(member, "user_name"));
        answer.addProperty("category", Store.text(member, "category"));
        answer.addProperty("category_type", Store.text(member, "type"));
        answer.addProperty("full_name", Store.text(member, "full_name"));
        answer.addProperty("address", Store.text(member, "address"));
        answer.addProperty("company_name", Store.text(company, "name"));
        answer.addProperty("baseURL", request.base);
        answer.addProperty("profile_image", photo.isEmpty() ? "" : request.base + photo);
        answer.addProperty("phone", Store.text(member, "phone"));
        answer.addProperty("company_logo", Store.text(company, "logo"));
        answer.addProperty("full_address", Store.text(company, "address"));
        answer.addProperty("phone_details", Store.text(company, "phone"));
        answer.addProperty("company_email", Store.text(company, "email"));
        return answer;
    }

    private static JsonObject construction(Store store, String userId) {
        JsonObject member = store.member(userId);
        JsonObject answer = Store.ok("");
        answer.addProperty("server_status", store.data.get("maintenance").getAsBoolean() ? "1" : "0");
        answer.addProperty("user_block", member != null && member.get("blocked").getAsBoolean() ? "1" : "0");
        return answer;
    }

    private static JsonObject specialNotice(Store store, String userId) {
        for (JsonElement element : store.list("special_notices")) {
            JsonObject notice = element.getAsJsonObject();
            String target = Store.text(notice, "member_id");
            if (notice.get("active").getAsBoolean() && (target.isEmpty() || target.equals(userId))) {
                JsonObject answer = Store.ok("");
                answer.addProperty("notice_title", Store.text(notice, "title"));
                answer.addProperty("notice_detail", Store.text(notice, "detail"));
                return answer;
            }
        }
        return Store.fail("No special notice.");
    }
}
