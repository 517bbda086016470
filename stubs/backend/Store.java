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
        for (JsonElement member : list("members")) {
            if (text(member.getAsJsonObject(), "id").equals(id)) {
                return member.getAsJsonObject();
            }
        }
        return null;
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
        JsonObject answer = ok("");
        answer.add(key, page);
        return answer;
    }
}
