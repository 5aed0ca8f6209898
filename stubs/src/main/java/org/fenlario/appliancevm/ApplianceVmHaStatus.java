package org.fenlario.appliancevm;

/**
 * Stand-in for the absent server core: an appliance VM's role in its HA group.
 */
public enum ApplianceVmHaStatus {
    NoHa,
    Master,
    Backup
}
