package org.fenlario.utils;

import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: the utility entry points the parts call.
 */
public class Utils {
    public static CLogger getLogger(Class<?> clazz) {
        return new CLogger(clazz.getName());
    }
}
