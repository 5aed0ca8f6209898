package org.fenlario.header.baremetal.pxeserver;

/**
 * Whether the manager reaches the agent of a PXE server.
 */
public enum BaremetalPxeServerStatus {
    Connecting,
    Connected,
    Disconnected;

    /**
     * The status a connection event leads to.
     */
    public static BaremetalPxeServerStatus of(BaremetalPxeServerStatusEvent event) {
        switch (event) {
            case connecting:
                return Connecting;
            case connected:
                return Connected;
            default:
                return Disconnected;
        }
    }
}
