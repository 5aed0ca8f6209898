package org.fenlario.header.managementnode;

/**
 * Stand-in for the absent server core: called once the node has booted and every service started.
 */
public interface ManagementNodeReadyExtensionPoint {
    void managementNodeReady();
}
