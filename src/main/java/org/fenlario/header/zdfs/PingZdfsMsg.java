package org.fenlario.header.zdfs;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Asks the zdfs service whether the agent of a zdfs answers.
 */
public class PingZdfsMsg extends NeedReplyMessage implements ZdfsMessage {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getZdfsUuid() {
        return uuid;
    }
}
