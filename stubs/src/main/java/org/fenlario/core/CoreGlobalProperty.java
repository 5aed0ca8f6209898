package org.fenlario.core;

/**
 * Stand-in for the absent server core: the core's own settings. The host is a server, not a unit
 * test run, so UNIT_TEST_ON is false unless the setting unitTestOn says otherwise.
 */
@GlobalPropertyDefinition
public class CoreGlobalProperty {
    @GlobalProperty(name = "unitTestOn", defaultValue = "false")
    public static boolean UNIT_TEST_ON;
}
