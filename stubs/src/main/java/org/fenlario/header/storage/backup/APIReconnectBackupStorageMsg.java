package org.fenlario.header.storage.backup;

import org.fenlario.header.message.APIMessage;

/**
 * Stand-in for the absent server core: the platform's reconnect-backup-storage message; a part
 * names it only in an example.
 */
public class APIReconnectBackupStorageMsg extends APIMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
