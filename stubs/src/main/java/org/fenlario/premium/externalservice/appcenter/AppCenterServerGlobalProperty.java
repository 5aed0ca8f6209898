package org.fenlario.premium.externalservice.appcenter;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

/**
 * Stand-in for the absent server core: whether this server runs as an app-center server (the
 * setting AppCenter.serverMode, off by default).
 */
@GlobalPropertyDefinition
public class AppCenterServerGlobalProperty {
    @GlobalProperty(name = "AppCenter.serverMode", defaultValue = "false")
    public static boolean APPCENTER_MODE;

    public static boolean isAppCenterMode() {
        return APPCENTER_MODE;
    }
}
