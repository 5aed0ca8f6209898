/*
 * Carries the fields of one new chassis in a message that expects a reply. Each field has a plain
 * getter and setter, and nothing here checks or defaults a value, so any field stays null until a
 * sender sets it.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Adds one chassis, after the licence check and the validator pass. Sent by the create API and
 * once per item of a batch create.
 */
public class CreateBaremetalChassisMsg extends NeedReplyMessage {
    private String resourceUuid;
    private String name;
    private String description;
    private String ipmiAddress;
    /**
     * Integer rather than int, so an unset port stays null instead of reading as 0.
     */
    private Integer ipmiPort;
    private String ipmiUsername;
    /**
     * Held as plain text in the message, like the other fields; the getter returns it unchanged.
     */
    private String ipmiPassword;

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIpmiAddress() {
        return ipmiAddress;
    }

    public void setIpmiAddress(String ipmiAddress) {
        this.ipmiAddress = ipmiAddress;
    }

    public Integer getIpmiPort() {
        return ipmiPort;
    }

    public void setIpmiPort(Integer ipmiPort) {
        this.ipmiPort = ipmiPort;
    }

    public String getIpmiUsername() {
        return ipmiUsername;
    }

    public void setIpmiUsername(String ipmiUsername) {
        this.ipmiUsername = ipmiUsername;
    }

    public String getIpmiPassword() {
        return ipmiPassword;
    }

    public void setIpmiPassword(String ipmiPassword) {
        this.ipmiPassword = ipmiPassword;
    }
}
