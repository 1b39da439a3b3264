// Stand-in for the app's backend server: its data store. Every *.json file in the data folder is an
// object whose keys name collections (arrays of objects) or settings; all are loaded at start and
// changed in memory by the calls that write.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, JsonElement> data = new HashMap<>();

    static Store load(File dir) throws IOException {
        Store s = new Store();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IOException("no data folder: " + dir);
        Arrays.sort(files);
        for (File f : files) {
            JsonObject o = JsonParser.parseString(Files.readString(f.toPath(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().startsWith("//")) continue; // comments in the data files
                s.data.put(e.getKey(), e.getValue());
            }
        }
        return s;
    }

    /** A collection; an absent one is created empty. */
    public synchronized JsonArray all(String name) {
        JsonElement e = data.get(name);
        if (e == null) {
            e = new JsonArray();
            data.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A settings object (e.g. "appConfig"). */
    public synchronized JsonObject obj(String name) {
        JsonElement e = data.get(name);
        return e == null ? new JsonObject() : e.getAsJsonObject();
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(name)) {
            if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The first object whose field, read as text, equals value. */
    public synchronized JsonObject find(String name, String field, Object value) {
        String v = String.valueOf(value);
        for (JsonElement e : all(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && v.equals(text(o.get(field)))) return o;
        }
        return null;
    }

    public synchronized boolean remove(String name, JsonObject o) {
        return all(name).remove(o);
    }

    public synchronized JsonObject add(String name, JsonObject o) {
        all(name).add(o);
        return o;
    }

    /** One more than the largest value of field in the collection (ids start at start). */
    public synchronized long nextId(String name, String field, long start) {
        long max = start - 1;
        for (JsonElement e : all(name)) {
            max = Math.max(max, num(e.getAsJsonObject(), field));
        }
        return max + 1;
    }

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            // 12.0 and 12 name the same id
            return s.endsWith(".0") && e.getAsJsonPrimitive().isNumber() ? s.substring(0, s.length() - 2) : s;
        }
        return e.toString();
    }

    static String str(JsonObject o, String field) {
        return o == null ? "" : text(o.get(field));
    }

    static long num(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return (long) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : num(o, field) != 0);
    }
}
