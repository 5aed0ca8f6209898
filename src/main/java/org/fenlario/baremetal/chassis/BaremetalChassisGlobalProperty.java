package org.fenlario.baremetal.chassis;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

/**
 * Settings of the chassis part.
 */
@GlobalPropertyDefinition
public class BaremetalChassisGlobalProperty {
    /**
     * The ipmitool command that talks to the chassis BMCs; the default is the BMC stand-in.
     */
    @GlobalProperty(name = "BaremetalChassis.ipmitool", defaultValue = "stubs/bin/ipmitool")
    public static String IPMITOOL;

    /**
     * Seconds an ipmitool command may take before it is killed and fails.
     */
    @GlobalProperty(name = "BaremetalChassis.ipmitoolTimeout", defaultValue = "60")
    public static long IPMITOOL_TIMEOUT;

    /**
     * Seconds a chassis has, after its PXE boot, to report its hardware info before it is marked
     * PxeBootFailed.
     */
    @GlobalProperty(name = "BaremetalChassis.hardwareInfoTimeout", defaultValue = "600")
    public static long HARDWARE_INFO_TIMEOUT;
}
