/*
 * Sends the map as a JSON POST and reads a JSON array of message objects. It compares their ids
 * with the set stored under "ids" in the seen preferences. Ids not yet in the set are added, and
 * their message texts, when present, are returned in answer order. The enlarged set is then
 * written back.
 */
package push;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// Posts the device's details to the push URL; the answer lists messages, of which the unseen ones are returned
// and their ids remembered.
public final class PushClient {
    public final Map map;
    public final String url;
    public final SharedPreferences seen;

    public PushClient(Map map, String url, SharedPreferences seen, Object marker) {
        this.map = map;
        this.url = url;
        this.seen = seen;
    }

    public List<String> a() throws IOException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(new Gson().toJson(map), MediaType.get("application/json"))).build();
        String text;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-success status throws before any id is recorded, so nothing is marked seen.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            text = response.body().string();
        }
        // The stored set is copied because the set returned by getStringSet must not be modified.
        Set<String> ids = new HashSet<>(seen.getStringSet("ids", new HashSet<>()));
        List<String> fresh = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
            JsonObject message = element.getAsJsonObject();
            // ids.add is false for an id already seen or repeated in the same answer, so each
            // message is returned once; an id without a message field is still marked seen.
            if (ids.add(message.get("id").getAsString()) && message.has("message")) {
                fresh.add(message.get("message").getAsString());
            }
        }
        seen.edit().putStringSet("ids", ids).apply();
        return fresh;
    }
}
