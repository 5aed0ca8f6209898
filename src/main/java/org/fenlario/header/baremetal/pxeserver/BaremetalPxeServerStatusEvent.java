package org.fenlario.header.baremetal.pxeserver;

/**
 * The events that change the connection status of a PXE server.
 */
public enum BaremetalPxeServerStatusEvent {
    connecting,
    connected,
    disconnected
}
