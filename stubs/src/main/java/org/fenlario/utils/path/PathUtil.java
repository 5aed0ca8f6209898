package org.fenlario.utils.path;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import org.fenlario.header.exception.CloudRuntimeException;

/**
 * Stand-in for the absent server core: path helpers.
 */
public class PathUtil {
    /**
     * Joins parts with single slashes: join("/a/", "b", "/c") is "/a/b/c".
     */
    public static String join(String... paths) {
        StringBuilder sb = new StringBuilder();
        for (String p : paths) {
            if (p == null || p.isEmpty()) {
                continue;
            }
            if (sb.length() == 0) {
                sb.append(p);
                continue;
            }
            boolean endSlash = sb.charAt(sb.length() - 1) == '/';
            boolean startSlash = p.startsWith("/");
            if (endSlash && startSlash) {
                sb.append(p.substring(1));
            } else if (endSlash || startSlash) {
                sb.append(p);
            } else {
                sb.append('/').append(p);
            }
        }
        return sb.toString();
    }

    /**
     * The last part of a path: "/a/b.qcow2" gives "b.qcow2", "/a/b/" gives "b".
     */
    public static String fileName(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return new File(p).getName();
    }

    /**
     * The file of a class-path resource; null, or an exception when asked, if there is none.
     */
    public static File findFileOnClassPath(String fileName, boolean exceptionOnNotFound) {
        URL url = PathUtil.class.getClassLoader().getResource(fileName);
        if (url == null || !"file".equals(url.getProtocol())) {
            if (exceptionOnNotFound) {
                throw new CloudRuntimeException(String.format("unable to find file[%s] on classpath", fileName));
            }
            return null;
        }
        try {
            return new File(url.toURI());
        } catch (URISyntaxException e) {
            throw new CloudRuntimeException(e.getMessage());
        }
    }
}
