/*
 * Updates one build system as a PUT on its actions path, answered by APIUpdateAppBuildSystemEvent.
 * It has no url, hostname or storageType fields, so none of those can be changed through this
 * message.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APIMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;

/**
 * Changes a build system's name, description or SSH login; a field left out keeps its value.
 */
@Action(category = "app.buildsystem")
@RestRequest(
        path = "/appcenter/buildsystem/{uuid}/actions",
        isAction = true,
        method = HttpMethod.PUT,
        responseClass = APIUpdateAppBuildSystemEvent.class
)
public class APIUpdateAppBuildSystemMsg extends APIMessage {
    /**
     * Bound from {uuid} and checked to name an AppBuildSystemVO. The path and method match
     * APIChangeAppBuildSystemStateMsg, so the URL alone does not tell the two requests apart.
     */
    @APIParam(resourceType = AppBuildSystemVO.class)
    private String uuid;
    @APIParam(required = false, maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Optional and limited to 255 characters, so it can be changed without resending password.
     */
    @APIParam(required = false, maxLength = 255)
    private String username;
    /**
     * Optional here, although it is required when the build system is added.
     */
    @APIParam(required = false, maxLength = 255)
    private String password;
    /**
     * Allowed to change too, with the same inclusive range of 1 to 65535 as when adding: 22
     * passes, 0 is rejected.
     */
    @APIParam(required = false, numberRange = {1, 65535})
    private Integer sshPort;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }
}
