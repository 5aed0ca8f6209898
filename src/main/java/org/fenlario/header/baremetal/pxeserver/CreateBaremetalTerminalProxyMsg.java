package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Opens the web terminal proxy of a baremetal instance on the PXE server; upstream is the proxy
 * location block.
 */
public class CreateBaremetalTerminalProxyMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    private String baremetalInstanceUuid;
    private String upstream;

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
    public String getUpstream() {
        return upstream;
    }

    public void setUpstream(String upstream) {
        this.upstream = upstream;
    }
}
