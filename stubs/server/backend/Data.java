package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The server's data: backend/data.json from the class path, held as one JsonObject and changed in
 * memory by writes (the file itself is never written). Top-level members are named collections
 * (arrays of objects, such as "users") or settings objects (such as "newUser").
 */
public final class Data {
    private static JsonObject root;

    private Data() {
    }

    public static synchronized JsonObject root() {
        if (root == null) {
            root = read("/backend/data.json");
        }
        return root;
    }

    /** Adds the top-level members of another data file of the class path (one per group of paths). */
    public static synchronized void load(String resource) {
        read(resource).entrySet().forEach(e -> root().add(e.getKey(), e.getValue()));
    }

    private static JsonObject read(String resource) {
        InputStream in = Data.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException(resource + " is not on the class path");
        }
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The named collection; created empty when the file has none. */
    public static JsonArray list(String name) {
        JsonElement e = root().get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root().add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The named object (a settings block or template), or an empty one. */
    public static JsonObject object(String name) {
        JsonElement e = root().get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The first object in {@code list} whose {@code key}, read as a string, equals {@code value}. */
    public static JsonObject findBy(String list, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement e : list(list)) {
            if (e.isJsonObject()) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** One more than the largest numeric "id" in {@code list}, as a string (ids are strings in the app). */
    public static String nextId(String list) {
        long max = 0;
        for (JsonElement e : list(list)) {
            if (e.isJsonObject() && e.getAsJsonObject().has("id")) {
                try {
                    max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("id").getAsString()));
                } catch (NumberFormatException ignored) {
                    // non-numeric ids don't take part
                }
            }
        }
        return Long.toString(max + 1);
    }

    /** A deep copy without the named members, for answers that must not carry server-side fields. */
    public static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }
}
