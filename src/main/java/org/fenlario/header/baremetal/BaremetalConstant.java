package org.fenlario.header.baremetal;

/**
 * Constants shared by the bare metal parts.
 */
public interface BaremetalConstant {
    /**
     * The port of the web terminal (shellinaboxd) a deployed instance runs; the PXE server's
     * terminal proxy forwards to it.
     */
    int SHELLINABOXD_PORT = 4200;
}
