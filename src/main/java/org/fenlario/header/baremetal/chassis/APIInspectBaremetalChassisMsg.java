/*
 * PUT action request that binds {uuid} on the same actions path as
 * APIChangeBaremetalChassisStateMsg. It is answered by APIInspectBaremetalChassisEvent, which
 * holds the chassis or the boot error.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Boots a chassis from PXE so that it reports its hardware info.
 */
@RestRequest(path = "/baremetal/chassis/{uuid}/actions", method = HttpMethod.PUT, isAction = true,
        responseClass = APIInspectBaremetalChassisEvent.class)
public class APIInspectBaremetalChassisMsg extends APIMessage {
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
