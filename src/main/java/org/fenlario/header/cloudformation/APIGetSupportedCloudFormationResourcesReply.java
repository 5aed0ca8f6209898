/*
 * Answers APIGetSupportedCloudFormationResourcesMsg with the list of Type names as the REST body.
 */
package org.fenlario.header.cloudformation;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The resource Types a template can create.
 */
@RestResponse(allTo = "resources")
public class APIGetSupportedCloudFormationResourcesReply extends APIReply {
    /**
     * Starts empty rather than null, so an empty answer is still a list.
     */
    private List<String> resources = new ArrayList<>();

    public List<String> getResources() {
        return resources;
    }

    public void setResources(List<String> resources) {
        this.resources = resources;
    }
}
