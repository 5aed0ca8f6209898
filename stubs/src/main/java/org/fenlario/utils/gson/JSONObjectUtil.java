package org.fenlario.utils.gson;

import com.google.gson.Gson;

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
}
