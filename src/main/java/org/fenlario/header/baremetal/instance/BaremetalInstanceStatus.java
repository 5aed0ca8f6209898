package org.fenlario.header.baremetal.instance;

/**
 * Whether the OS of a bare metal instance is deployed: a new instance is Unprovisioned and boots
 * from PXE to deploy it; once the deploy reports it is complete the instance is Provisioned and
 * boots from its disk.
 */
public enum BaremetalInstanceStatus {
    Unprovisioned,
    Provisioned
}
