package org.fenlario.header.baremetal.pxeserver;

/**
 * Lets a message name the PXE server it targets; the PXE-server service hands it to that server.
 */
public interface BaremetalPxeServerMessage {
    String getPxeServerUuid();
}
