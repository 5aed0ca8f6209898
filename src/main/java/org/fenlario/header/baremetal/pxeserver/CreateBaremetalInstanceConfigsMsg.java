/*
 * Carries everything needed to write one instance's boot and install configs. It is routed by
 * getPxeServerUuid to the named PXE server, and the rest is data that the handler reads.
 */
package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Writes on the PXE server the boot and install configs of a baremetal instance, one NIC config
 * per NIC.
 */
public class CreateBaremetalInstanceConfigsMsg extends NeedReplyMessage implements BaremetalPxeServerMessage {
    /**
     * Returned by getPxeServerUuid, so this value alone picks which PXE server receives the
     * message.
     */
    private String pxeServerUuid;
    private String bmUuid;
    private String imageUuid;
    /**
     * Identifies the instance's configs on the PXE server. DeleteBaremetalInstanceConfigsMsg
     * removes configs by this same MAC, so both messages must use the same value.
     */
    private String pxeNicMac;
    private String username;
    /**
     * Sent as a plain field of the message, like username, so it travels with the message wherever
     * it is routed.
     */
    private String password;
    private String templateUuid;

    public String getPxeServerUuid() {
        return pxeServerUuid;
    }

    public void setPxeServerUuid(String pxeServerUuid) {
        this.pxeServerUuid = pxeServerUuid;
    }
    public String getBmUuid() {
        return bmUuid;
    }

    public void setBmUuid(String bmUuid) {
        this.bmUuid = bmUuid;
    }
    public String getImageUuid() {
        return imageUuid;
    }

    public void setImageUuid(String imageUuid) {
        this.imageUuid = imageUuid;
    }
    public String getPxeNicMac() {
        return pxeNicMac;
    }

    public void setPxeNicMac(String pxeNicMac) {
        this.pxeNicMac = pxeNicMac;
    }
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public String getTemplateUuid() {
        return templateUuid;
    }

    public void setTemplateUuid(String templateUuid) {
        this.templateUuid = templateUuid;
    }
}
