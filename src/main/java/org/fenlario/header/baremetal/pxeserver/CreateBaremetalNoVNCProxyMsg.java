/*
 * Routed by pxeServerUuid through getPxeServerUuid. DeleteBaremetalNoVNCProxyMsg carries the same
 * two fields to close the proxy again.
 */
package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Opens the NoVNC console proxy of a baremetal instance on the PXE server.
 */
public class CreateBaremetalNoVNCProxyMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    /**
     * The key the proxy is opened under. A later close must name the same instance uuid.
     */
    private String baremetalInstanceUuid;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getBaremetalInstanceUuid() {
        return baremetalInstanceUuid;
    }

    public void setBaremetalInstanceUuid(String baremetalInstanceUuid) {
        this.baremetalInstanceUuid = baremetalInstanceUuid;
    }
}
