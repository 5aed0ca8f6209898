/*
 * Sends the details of a new build system as a POST to the build system collection path, answered
 * by APIAddAppBuildSystemEvent; the request fields sit under params. Each field is limited by its
 * APIParam rule before any handler runs: lengths, non-empty strings, the port range and the one
 * allowed storage type.
 */
package org.fenlario.header.buildsystem;

import org.springframework.http.HttpMethod;
import org.fenlario.header.identity.Action;
import org.fenlario.header.message.APICreateMessage;
import org.fenlario.header.message.APIParam;
import org.fenlario.header.rest.RestRequest;
import org.fenlario.header.tag.TagResourceType;

/**
 * Adds a build system: the host it runs on, the SSH login used to deploy its agent, and url, the
 * data folder on that host under which apps are built and exported. storageType and sshPort may
 * be left out; the interceptor fills localStorage and 22.
 */
@Action(category = "app.buildsystem")
@TagResourceType(AppBuildSystemVO.class)
@RestRequest(
        path = "/appcenter/buildsystem",
        method = HttpMethod.POST,
        responseClass = APIAddAppBuildSystemEvent.class,
        parameterName = "params"
)
public class APIAddAppBuildSystemMsg extends APICreateMessage {
    /**
     * Required and limited to 255 characters, while description below is optional.
     */
    @APIParam(maxLength = 255)
    private String name;
    @APIParam(required = false, maxLength = 2048)
    private String description;
    /**
     * Must be present and non-empty, up to 2048 characters, the same limit the export path column
     * uses.
     */
    @APIParam(maxLength = 2048, emptyString = false)
    private String url;
    /**
     * Must be present and non-empty, up to 255 characters.
     */
    @APIParam(maxLength = 255, emptyString = false)
    private String hostname;
    @APIParam(maxLength = 255)
    private String username;
    /**
     * Required and sent in the request as a plain string field.
     */
    @APIParam(maxLength = 255)
    private String password;
    /**
     * The range includes both ends: 22 or 65535 pass, while 0 or 70000 are rejected.
     */
    @APIParam(required = false, numberRange = {1, 65535})
    private Integer sshPort;
    /**
     * Only "localStorage" passes this check; any other value is rejected.
     */
    @APIParam(required = false, validValues = {"localStorage"})
    private String storageType;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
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

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
