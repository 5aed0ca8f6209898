package org.fenlario.utils.gson;

import java.util.Collection;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Stand-in for the absent server core: JSON to and from objects.
 */
public class JSONObjectUtil {
    private static final Gson gson = new Gson();

    public static <T> T toObject(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Reads a JSON array into a new collection of the given class, each item as itemClass.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Collection, K> T toCollection(String json, Class<T> collClass, Class<K> itemClass) {
        T ret;
        try {
            ret = collClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        JsonElement parsed = JsonParser.parseString(json);
        JsonArray array = parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        for (JsonElement e : array) {
            ret.add(gson.fromJson(e, itemClass));
        }
        return ret;
    }

    /**
     * Copies an object into another class through JSON: the fields of the same name carry over.
     */
    public static <T> T rehashObject(Object obj, Class<T> type) {
        return gson.fromJson(gson.toJsonTree(obj), type);
    }
}
