package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Copies an image from its backup storage into the image cache of a PXE server.
 */
public class DownloadBaremetalImageCacheMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    private String pxeServerUuid;
    private String imageUuid;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }
}
