/*
 * The stand-in backend's (see BackendServer) endpoints of the messages and the free games: inbox, outbox, mail
 * details, marking read, sending to an admin of the admin list, the game list and a game's questions.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class MessagesGamesApi {

    static void register(Map<String, BackendServer.Endpoint> endpoints, Store store) {
        endpoints.put("api/inbox", r -> mails(store, r, true));
        endpoints.put("api/outbox", r -> mails(store, r, false));
        endpoints.put("api/mail_details", r -> details(store, r));
        endpoints.put("api/read", r -> read(store, r));
        endpoints.put("api/mail", r -> send(store, r));
        endpoints.put("api/game_selection", r -> games(store, r.get("user_id"), r.get("limit")));
        endpoints.put("api/game_list", r -> questions(store, r.get("game_id")));
    }

    private static boolean is(JsonObject mail, String side, JsonObject member) {
        return Store.text(mail, side + "_id").equals(Store.text(member, "id"))
                && Store.text(mail, side + "_category").equals(Store.text(member, "category"));
    }

    /** The name of a member or an admin, by id and category; null when there is none. */
    private static String name(Store store, String id, String category) {
        for (JsonElement element : store.list("admins")) {
            JsonObject admin = element.getAsJsonObject();
            if (Store.text(admin, "id").equals(id) && Store.text(admin, "who").equals(category)) {
                return Store.text(admin, "name");
            }
        }
        JsonObject member = store.member(id);
        return member != null && Store.text(member, "category").equals(category) ? Store.text(member, "full_name") : null;
    }

    private static String name(Store store, JsonObject mail, String side) {
        return name(store, Store.text(mail, side + "_id"), Store.text(mail, side + "_category"));
    }

    private static JsonObject mails(Store store, BackendServer.Request r, boolean inbox) {
        JsonObject member = store.member(r);
        if (member == null) {
            return Store.fail("Wrong user name or password.");
        }
        JsonArray rows = new JsonArray();
        JsonArray all = store.list("mails");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject mail = all.get(i).getAsJsonObject();
            if (is(mail, inbox ? "receiver" : "sender", member)) {
                rows.add(Store.row("Id", Store.text(mail, "id"), "Title", Store.text(mail, "subject"),
                        "Name", name(store, mail, inbox ? "sender" : "receiver"), "Description", Store.text(mail, "message"),
                        "Date", Store.text(mail, "date"), "Status", mail.get("read").getAsBoolean() ? "1" : "0"));
            }
        }
        return Store.page(rows, r.get("limit"), "report");
    }

    private static JsonObject details(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r);
        JsonObject mail = Store.find(store.list("mails"), "id", r.get("mail_id"));
        if (member == null || mail == null || !is(mail, "receiver", member) && !is(mail, "sender", member)) {
            return Store.fail("Mail not found.");
        }
        JsonObject answer = Store.ok("");
        answer.addProperty("subject", Store.text(mail, "subject"));
        answer.addProperty("sender", name(store, mail, "sender"));
        answer.addProperty("receiver", name(store, mail, "receiver"));
        answer.addProperty("message", Store.text(mail, "message"));
        answer.addProperty("date", Store.text(mail, "date"));
        return answer;
    }

    private static JsonObject read(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r);
        JsonObject mail = Store.find(store.list("mails"), "id", r.get("message_id"));
        if (member == null || mail == null || !"inbox".equals(r.get("type")) || !is(mail, "receiver", member)) {
            return Store.fail("Mail not found.");
        }
        mail.addProperty("read", true);
        return Store.ok("Marked as read.");
    }

    private static JsonObject send(Store store, BackendServer.Request r) {
        JsonObject member = store.member(r);
        if (member == null) {
            return Store.fail("Wrong user name or password.");
        }
        String receiverId = r.get("receiver_id"), receiverCategory = r.get("receiver_category");
        if (receiverId == null || name(store, receiverId, receiverCategory) == null) {
            return Store.fail("Choose a receiver.");
        }
        String subject = r.get("subject"), message = r.get("message");
        if (subject == null || subject.trim().isEmpty() || message == null || message.trim().isEmpty()) {
            return Store.fail("Write a subject and a message.");
        }
        JsonObject mail = new JsonObject();
        mail.addProperty("id", Store.nextId(store.list("mails")));
        mail.addProperty("sender_id", Store.text(member, "id"));
        mail.addProperty("sender_category", Store.text(member, "category"));
        mail.addProperty("receiver_id", receiverId);
        mail.addProperty("receiver_category", receiverCategory);
        mail.addProperty("subject", subject);
        mail.addProperty("message", message);
        mail.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        mail.addProperty("read", false);
        store.list("mails").add(mail);
        return Store.ok("Mail sent.");
    }

    /** The games whose validity has not passed, numbered from 1. */
    private static JsonObject games(Store store, String userId, String limit) {
        if (store.member(userId == null ? "" : userId) == null) {
            return Store.fail("Member not found.");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("games")) {
            JsonObject game = element.getAsJsonObject();
            if (game.get("last_time").getAsLong() >= now) {
                rows.add(Store.row("Id", Store.text(game, "id"), "Serial", String.valueOf(rows.size() + 1),
                        "Image", Store.text(game, "image"), "Title", Store.text(game, "title"), "Type", Store.text(game, "type"),
                        "Time", Store.text(game, "time"), "Last_Time", Store.text(game, "last_time")));
            }
        }
        return Store.page(rows, limit, "report");
    }

    private static JsonObject questions(Store store, String gameId) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.list("games")) {
            JsonObject game = element.getAsJsonObject();
            if (Store.text(game, "id").equals(gameId)) {
                for (JsonElement question : game.getAsJsonArray("questions")) {
                    JsonObject q = question.getAsJsonObject();
                    JsonArray options = q.getAsJsonArray("options");
                    rows.add(Store.row("Title", Store.text(q, "title"), "Question_One", options.get(0).getAsString(),
                            "Question_Two", options.get(1).getAsString(), "Question_Three", options.get(2).getAsString(),
                            "Question_Four", options.get(3).getAsString(), "Video", Store.text(q, "video"), "Image", Store.text(q, "image")));
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("games_list", rows);
        return answer;
    }
}
