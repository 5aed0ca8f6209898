/*
 * Declares the PUT action that reconnects one zdfs instance, addressed by the uuid in the path
 * /zdfs/{uuid}/actions and answered with APIReconnectZdfsEvent.
 */
package org.fenlario.header.zdfs;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.storage.backup.APIReconnectBackupStorageMsg;

@RestRequest(path = "/zdfs/{uuid}/actions",
             isAction = true,
             responseClass = APIReconnectZdfsEvent.class,
             method = HttpMethod.PUT)
public class APIReconnectZdfsMsg extends APIMessage implements ZdfsMessage {

    /**
     * The APIParam resource type ties this uuid to ZdfsVO records.
     */
    @APIParam(resourceType = ZdfsVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String zdfsUuid) {
        this.uuid = zdfsUuid;
    }

    /**
     * Implements ZdfsMessage by returning the same uuid field, so getUuid and getZdfsUuid always
     * agree.
     */
    @Override
    public String getZdfsUuid() {
        return uuid;
    }

    public static APIReconnectZdfsMsg __example__() {
        APIReconnectZdfsMsg msg = new APIReconnectZdfsMsg();
        msg.setUuid(uuid());

        return msg;
    }
}
