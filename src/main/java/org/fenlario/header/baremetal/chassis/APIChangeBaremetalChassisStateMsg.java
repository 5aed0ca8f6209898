/*
 * Request to change a chassis's state, sent as a PUT action on the chassis's actions path. It
 * carries the chassis uuid and a state event string and is answered by
 * APIChangeBaremetalChassisStateEvent.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Enables or disables a chassis.
 */
@RestRequest(path = "/baremetal/chassis/{uuid}/actions", method = HttpMethod.PUT, isAction = true,
        responseClass = APIChangeBaremetalChassisStateEvent.class)
public class APIChangeBaremetalChassisStateMsg extends APIMessage {
    /**
     * Fills the {uuid} placeholder of the path and is declared as the uuid of a
     * BaremetalChassisVO.
     */
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String uuid;
    /**
     * The two valid values match the constants of BaremetalChassisStateEvent.
     * BaremetalChassisState.nextState gives Enabled for enable and Disabled otherwise, whatever
     * the current state is.
     */
    @APIParam(validValues = {"enable", "disable"})
    private String stateEvent;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getStateEvent() {
        return stateEvent;
    }

    public void setStateEvent(String stateEvent) {
        this.stateEvent = stateEvent;
    }
}
