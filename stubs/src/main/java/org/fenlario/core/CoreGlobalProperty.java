package org.fenlario.core;

/**
 * Stand-in for the absent server core: the core's own global properties.
 */
@GlobalPropertyDefinition
public class CoreGlobalProperty {
    /**
     * True only in the core's unit tests, where agents and deploys are skipped; false here.
     */
    @GlobalProperty(name = "unitTestOn", defaultValue = "false")
    public static boolean UNIT_TEST_ON;
}
