/*
 * Adds the build system agent package name to the inherited Ansible deploy arguments; Gson writes
 * it under the key pkg_appbuildsystemagent, and the value comes from AppCenterGlobalProperty.
 */
package org.fenlario.appcenter.buildsystem;

import com.google.gson.annotations.SerializedName;

import org.fenlario.appcenter.AppCenterGlobalProperty;
import org.fenlario.core.ansible.AbstractAnsibleAgentDeployArguments;

public class AppBuildSystemDeployArguments extends AbstractAnsibleAgentDeployArguments {
    @SerializedName("pkg_appbuildsystemagent")
    private final String packageName = AppCenterGlobalProperty.BUILD_SYSTEM_PACKAGE_NAME;

    public String getPackageName() {
        return packageName;
    }
}
