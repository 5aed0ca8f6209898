/*
 * Declares the REST POST request for a new bare metal instance. The RestRequest annotation binds
 * the path, wraps the body fields under "params" and names the event class returned, and each
 * APIParam annotation states the checks for its own field. Only chassisUuid has a setter; the
 * other fields are read through getters alone.
 */
package org.fenlario.header.baremetal.instance;

import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.springframework.http.HttpMethod;

/**
 * Creates a bare metal instance on a chassis and starts it, so that a PXE server of its cluster
 * deploys the image. nicCfgs is the JSON list of its NICs (BaremetalNicInfoStruct).
 */
@RestRequest(path = "/baremetal/instances", method = HttpMethod.POST, parameterName = "params",
        responseClass = APICreateBaremetalInstanceEvent.class)
public class APICreateBaremetalInstanceMsg extends APICreateMessage {
    /**
     * Not marked required = false, unlike description below, and capped at 255 characters.
     */
    @APIParam(maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * resourceType ties this uuid to a BaremetalChassisVO, as imageUuid is tied to ImageVO below.
     */
    @APIParam(resourceType = BaremetalChassisVO.class)
    private String chassisUuid;
    /**
     * emptyString = false rejects an empty string here; unlike chassisUuid, it names no resource
     * type.
     */
    @APIParam(emptyString = false)
    private String clusterUuid;
    @APIParam(resourceType = ImageVO.class)
    private String imageUuid;
    @APIParam(required = false)
    private String templateUuid;
    @APIParam(required = false, maxLength = 255)
    private String username;
    @APIParam(required = false)
    private String password;
    /**
     * Optional and kept as one string, so no APIParam check looks inside it.
     */
    @APIParam(required = false)
    private String nicCfgs;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getChassisUuid() {
        return chassisUuid;
    }

    /**
     * The only field of this message with a setter.
     */
    public void setChassisUuid(String chassisUuid) {
        this.chassisUuid = chassisUuid;
    }

    public String getClusterUuid() {
        return clusterUuid;
    }

    public String getImageUuid() {
        return imageUuid;
    }

    public String getTemplateUuid() {
        return templateUuid;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getNicCfgs() {
        return nicCfgs;
    }
}
