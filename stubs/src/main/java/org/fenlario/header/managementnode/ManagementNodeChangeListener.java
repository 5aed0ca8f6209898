package org.fenlario.header.managementnode;

/**
 * Stand-in for the absent server core: hears of management nodes joining and leaving. This node
 * joins at boot.
 */
public interface ManagementNodeChangeListener {
    void nodeJoin(ManagementNodeInventory inv);

    void nodeLeft(ManagementNodeInventory inv);

    void iAmDead(ManagementNodeInventory inv);

    void iJoin(ManagementNodeInventory inv);
}
