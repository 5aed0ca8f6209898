/*
 * Reply to a ping that carries a ZdfsConfig object, set and read through its config field.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.message.MessageReply;
import org.fenlario.zdfs.ZdfsConfig;

public class PingZdfsReply extends MessageReply {
    private ZdfsConfig config;

    public ZdfsConfig getConfig() {
        return config;
    }

    public void setConfig(ZdfsConfig config) {
        this.config = config;
    }
}
