/*
 * A PUT action on one area whose optional fields overwrite only the settings they give;
 * RouteProtocolManagerImpl saves the area, then reapplies OSPF on the routers with networks in it
 * before publishing the event. The area id has no field here, so this message cannot change it.
 */
package org.fenlario.header.protocol;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes an OSPF area; a field left out keeps its value.
 */
@RestRequest(
        path = "/vrouter/ospf/areas/{uuid}/actions",
        method = HttpMethod.PUT,
        responseClass = APIUpdateVRouterOspfAreaEvent.class,
        isAction = true
)
public class APIUpdateVRouterOspfAreaMsg extends APIMessage {
    @APIParam(resourceType = RouterAreaVO.class)
    private String uuid;
    /**
     * Only the two listed values are accepted; null leaves the stored type.
     */
    @APIParam(required = false, validValues = {"Standard", "Stub"})
    private String type;
    /**
     * Null leaves the stored scheme, and switching the scheme does not clear authParam or keyId.
     */
    @APIParam(required = false, validValues = {"None", "Plaintext", "MD5"})
    private String authentication;
    @APIParam(required = false, maxLength = 255)
    private String authParam;
    /**
     * Boxed so that null means unchanged; a given key id must lie in 1 to 255.
     */
    @APIParam(required = false, numberRange = {1, 255})
    private Integer keyId;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthParam() {
        return authParam;
    }

    public void setAuthParam(String authParam) {
        this.authParam = authParam;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }
}
