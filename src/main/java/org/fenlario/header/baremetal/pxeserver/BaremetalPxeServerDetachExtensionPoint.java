package org.fenlario.header.baremetal.pxeserver;

/**
 * Told when a PXE server has been detached from a cluster.
 */
public interface BaremetalPxeServerDetachExtensionPoint {
    void afterDetachBaremetalPxeServerFromCluster(BaremetalPxeServerInventory inv, String clusterUuid);
}
