package org.fenlario.header.managementnode;

/**
 * Stand-in for the absent server core: a management node. There is one, this process.
 */
public class ManagementNodeInventory {
    private String uuid;
    private String hostName;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
