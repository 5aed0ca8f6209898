/*
 * Routed to the PXE server by pxeServerUuid through getPxeServerUuid. It is answered by
 * DetachBaremetalPxeServerFromClusterReply, which carries the server's stored inventory.
 */
package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Removes the link between a PXE server and a cluster.
 */
public class DetachBaremetalPxeServerFromClusterMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    /**
     * Names the cluster whose link to this server is removed.
     */
    private String clusterUuid;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getClusterUuid() {
        return clusterUuid;
    }

    public void setClusterUuid(String clusterUuid) {
        this.clusterUuid = clusterUuid;
    }
}
