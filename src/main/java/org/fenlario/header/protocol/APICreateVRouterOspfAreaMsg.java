/*
 * Carries a POST that creates an OSPF area from an area id, an optional type and optional
 * authentication settings, with the body under the params key. The created area comes back in
 * APICreateVRouterOspfAreaEvent.
 */
package org.fenlario.header.protocol;

import org.springframework.http.HttpMethod;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Creates an OSPF area. A missing type is Standard and a missing authentication is None.
 */
@RestRequest(
        path = "/vrouter/ospf/areas",
        method = HttpMethod.POST,
        responseClass = APICreateVRouterOspfAreaEvent.class,
        parameterName = "params"
)
public class APICreateVRouterOspfAreaMsg extends APICreateMessage {
    /**
     * Required, non-empty and at most 64 characters. It is kept as text, so nothing here checks
     * its dotted or numeric form.
     */
    @APIParam(maxLength = 64, emptyString = false)
    private String areaId;
    @APIParam(required = false, validValues = {"Standard", "Stub"})
    private String type;
    @APIParam(required = false, validValues = {"None", "Plaintext", "MD5"})
    private String authentication;
    /**
     * Optional whatever authentication is chosen; no rule here ties it to Plaintext or MD5.
     */
    @APIParam(required = false, maxLength = 255)
    private String authParam;
    /**
     * Optional key id from 1 to 255; nothing here ties it to MD5.
     */
    @APIParam(required = false, numberRange = {1, 255})
    private Integer keyId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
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
