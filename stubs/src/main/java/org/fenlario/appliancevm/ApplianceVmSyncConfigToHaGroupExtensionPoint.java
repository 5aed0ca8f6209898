package org.fenlario.appliancevm;

import org.fenlario.header.core.NoErrorCompletion;

/**
 * Stand-in for the absent server core: told when an appliance VM joins an HA group, so a service
 * can move its configuration from the VM to the group (and back on rollback).
 */
public interface ApplianceVmSyncConfigToHaGroupExtensionPoint {
    void applianceVmSyncConfigToHa(ApplianceVmInventory vm, String haUuid);

    void applianceVmSyncConfigToHaRollback(ApplianceVmInventory vm, String haUuid);

    void applianceVmSyncConfigAfterAddToHaGroup(ApplianceVmInventory vm, String haUuid, NoErrorCompletion completion);
}
