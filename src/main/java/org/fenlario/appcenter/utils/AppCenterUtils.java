/*
 * Offers static helpers: checking a version string against a dotted format, reading a whole text
 * file into one string, and tagging a resource as created by the app center only if it lacks that
 * tag.
 */
package org.fenlario.appcenter.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import org.apache.commons.lang.math.NumberUtils;
import org.fenlario.appcenter.AppCenterSystemTags;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

public class AppCenterUtils {
    private static final CLogger logger = Utils.getLogger(AppCenterUtils.class);

    /**
     * Only the part counts are compared, not the content of the format's parts; every version part
     * must pass NumberUtils.isNumber. For format "x.y.z", "1.2.3" matches, "1.2" fails on count
     * and "1.a.3" fails on the number check.
     */
    public static boolean versionFormatMatched(String versionFormat, String version) {
        String[] f = versionFormat.split("\\.");
        String[] v = version.split("\\.");

        if (f.length != v.length) {
            return false;
        }

        for (String s : v) {
            if (!NumberUtils.isNumber(s)) {
                return false;
            }
        }

        return true;
    }

	public static String getStringContentFromFile(String file) {
		return getStringContentFromFile(file, true);
	}

	/**
	 * A missing file throws when exceptionOnNone is true and returns null otherwise; the
	 * one-argument overload always throws.
	 */
	public static String getStringContentFromFile(String file, boolean exceptionOnNone) {
		File template = new File(file);
		if (!template.exists()) {
			if (exceptionOnNone) {
				throw new OperationFailureException(Platform.operr("cannot find raw-template json file at: %s", file));
			} else {
				return null;
			}
		}

		try (BufferedReader input = new BufferedReader(new FileReader(template))) {
			StringBuilder contents = new StringBuilder();
			String line;
			while ((line = input.readLine()) != null) {
				// readLine drops line terminators and nothing is appended between lines, so a file
				// holding "{", "a:1" and "}" on three lines yields "{a:1}".
				contents.append(line);
			}
			return contents.toString();
		} catch (Exception e) {
			// Any failure while reading is rethrown as OperationFailureException carrying the
			// cause; try-with-resources still closes the reader first.
			throw new OperationFailureException(Platform.operr("Unable to create json template", e));
		}
	}

    public static void attachSystemTag(String resourceUuid) {
        // Checking for the tag first means repeated calls for the same resource create it only
        // once.
        if (!AppCenterSystemTags.CRAETE_BY_APPCENTER.hasTag(resourceUuid)) {
            SystemTagCreator creator = AppCenterSystemTags.CRAETE_BY_APPCENTER.newSystemTagCreator(resourceUuid);
            creator.inherent = true;
            creator.recreate = false;
            creator.create();
        }
    }
}
