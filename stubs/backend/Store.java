/*
 * The in-memory data of the stand-in backend (see BackendServer), loaded from the seed files at start, with the
 * answer conventions the app reads: "error" 0 for success, "error_report" text, lists under the model's key.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;

public class Store {

    public final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** Loads every seed*.json of the folder; a list that two files hold is joined. */
    public static Store load(Path folder) throws IOException {
        JsonObject data = new JsonObject();
        try (DirectoryStream<Path> seeds = Files.newDirectoryStream(folder, "seed*.json")) {
            for (Path seed : seeds) {
                try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                        if (entry.getValue().isJsonArray() && data.has(entry.getKey())) {
                            data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                        } else {
                            data.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        return new Store(data);
    }

    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    public JsonObject company() {
        return data.getAsJsonObject("company");
    }

    public JsonObject member(String id) {
        return find(list("members"), "id", id);
    }

    /** The member that the call's user_name, password and category name, or null. */
    public JsonObject member(BackendServer.Request r) {
        return member(r.get("user_name"), r.get("password"), r.get("category"));
    }

    /** The member with these credentials, or null. */
    public JsonObject member(String userName, String password, String category) {
        for (JsonElement element : list("members")) {
            JsonObject member = element.getAsJsonObject();
            if (text(member, "user_name").equals(userName) && text(member, "password").equals(password)
                    && text(member, "category").equals(category)) {
                return member;
            }
        }
        return null;
    }

    /** Adds a new member, with an empty wallet, the first rank and today as join date, to the members. */
    public JsonObject addMember(JsonObject member) {
        member.addProperty("id", nextId(list("members")));
        member.addProperty("category", "member");
        member.add("wallet", new JsonParser().parse("{\"main\": 0.0, \"shopping\": 0.0}"));
        member.addProperty("rank", "Starter");
        member.addProperty("join_date", LocalDate.now().toString());
        member.addProperty("blocked", false);
        list("members").add(member);
        return member;
    }

    /** The first row whose key holds value, or null. */
    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public static int nextId(JsonArray rows) {
        int max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, row.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    public static double wallet(JsonObject member, String key) {
        JsonElement value = member.getAsJsonObject("wallet").get(key);
        return value == null ? 0 : value.getAsDouble();
    }

    public static void credit(JsonObject member, String key, double amount) {
        member.getAsJsonObject("wallet").addProperty(key, wallet(member, key) + amount);
    }

    /** A row of texts: pairs of key and value. */
    public static JsonObject row(String... pairs) {
        JsonObject row = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            row.addProperty(pairs[i], pairs[i + 1]);
        }
        return row;
    }

    public static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public static JsonObject ok(String report) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", 0);
        answer.addProperty("error_report", report);
        return answer;
    }

    public static JsonObject fail(String report) {
        JsonObject answer = ok(report);
        answer.addProperty("error", 1);
        return answer;
    }

    /** A success with the rows (or another value) under key. */
    public static JsonObject answer(String key, JsonElement rows) {
        JsonObject answer = ok("");
        answer.add(key, rows);
        return answer;
    }

    /** One page of rows under key; limit is "offset,count" (or just "count"); an empty later page fails. */
    public static JsonObject page(JsonArray rows, String limit, String key) {
        String[] parts = (limit == null || limit.isEmpty() ? "0,10" : limit).split(",");
        int offset = parts.length > 1 ? Integer.parseInt(parts[0].trim()) : 0;
        int count = Integer.parseInt(parts[parts.length - 1].trim());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(rows.size(), offset + count); i++) {
            page.add(rows.get(i));
        }
        if (page.size() == 0 && offset > 0) {
            return fail("No more records.");
        }
        return answer(key, page);
    }
}
