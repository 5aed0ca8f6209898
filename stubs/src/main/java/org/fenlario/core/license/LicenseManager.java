package org.fenlario.core.license;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the absent server core: the licence check of a licensed module. No licence is
 * installed and none can be, so every check refuses.
 */
public class LicenseManager {
    /**
     * The error that refuses the module; never null.
     */
    public ErrorCode checkModule(String module) {
        return Platform.operr("no valid license for the module[%s], please install a license that covers it", module);
    }
}
