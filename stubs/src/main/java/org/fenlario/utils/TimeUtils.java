package org.fenlario.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the absent server core: time helpers.
 */
public class TimeUtils {
    /**
     * The current time in the given SimpleDateFormat pattern, such as "yyyyMMddHHmmss".
     */
    public static String getCurrentTimeStamp(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }
}
