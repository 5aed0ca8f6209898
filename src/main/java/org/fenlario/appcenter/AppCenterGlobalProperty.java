/*
 * Static fields filled from named global properties, each with a default value, covering the build
 * system's server and agent ports and its package name, playbook name and module path.
 */
package org.fenlario.appcenter;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class AppCenterGlobalProperty {
    /**
     * Defaults are written as strings, so 8009 here becomes the int 8009.
     */
    @GlobalProperty(name="AppBuildSystem.serverPort", defaultValue="8009")
    public static int BUILD_SYSTEM_SERVER_PORT;

    @GlobalProperty(name="AppCenter.BuildSystem.agentPackageName", defaultValue="appbuildsystem-5.3.0.tar.gz")
    public static String BUILD_SYSTEM_PACKAGE_NAME;

    @GlobalProperty(name="AppCenter.BuildSystem.ansiblePlaybook", defaultValue="appbuild.py")
    public static String BUILD_SYSTEM_PLAYBOOK_NAME;

    @GlobalProperty(name="AppCenter.BuildSystem.ansibleModulePath", defaultValue="ansible/appbuild")
    public static String BUILD_SYSTEM_MODULE_PATH;

    @GlobalProperty(name="AppBuildSystem.agentPort", defaultValue="7079")
    public static int BUILD_SYSTEM_AGENT_PORT;
}
