package org.fenlario.header.baremetal.pxeserver;

/**
 * Whether a PXE server serves: start sets Enabled, stop sets Disabled.
 */
public enum BaremetalPxeServerState {
    Enabled,
    Disabled
}
