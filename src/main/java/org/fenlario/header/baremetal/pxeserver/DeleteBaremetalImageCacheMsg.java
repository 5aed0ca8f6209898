package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Deletes one image cache from the PXE server that holds it and drops its row.
 */
public class DeleteBaremetalImageCacheMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    private Long cacheId;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public Long getCacheId() {
        return cacheId;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }
}
