package org.fenlario.utils.gson;

import com.google.gson.Gson;

/**
 * Stand-in for the absent server core: JSON text of objects.
 */
public class JSONObjectUtil {
    private static final Gson gson = new Gson();

    public static String toJsonString(Object obj) {
        return gson.toJson(obj);
    }
}
