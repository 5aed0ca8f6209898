package org.fenlario.utils;

import java.util.Locale;

/**
 * Stand-in for the absent server core: sizes written as a number with an optional unit, K, M, G,
 * T or P (powers of 1024, a trailing B allowed, any case), such as "512M" or "1G".
 */
public class SizeUtils {
    private static final String UNITS = "BKMGTP";

    public static long sizeStringToBytes(String size) {
        String s = size.trim().toUpperCase(Locale.ROOT);
        if (s.length() > 1 && s.endsWith("B") && Character.isLetter(s.charAt(s.length() - 2))) {
            s = s.substring(0, s.length() - 1);
        }
        int power = 0;
        char last = s.charAt(s.length() - 1);
        if (Character.isLetter(last)) {
            power = UNITS.indexOf(last);
            if (power < 0) {
                throw new IllegalArgumentException(String.format("unknown size unit in %s", size));
            }
            s = s.substring(0, s.length() - 1).trim();
        }
        long n = Long.parseLong(s);
        for (int i = 0; i < power; i++) {
            n = Math.multiplyExact(n, 1024L);
        }
        return n;
    }
}
