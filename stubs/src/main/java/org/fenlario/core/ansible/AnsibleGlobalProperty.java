package org.fenlario.core.ansible;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

/**
 * Stand-in for the absent server core: the ansible settings the parts read.
 */
@GlobalPropertyDefinition
public class AnsibleGlobalProperty {
    /** File name of the platform's python library package that every agent deploy copies. */
    @GlobalProperty(name = "Ansible.libPackageName", defaultValue = "platformlib.tar.gz")
    public static String ZSTACKLIB_PACKAGE_NAME;
}
