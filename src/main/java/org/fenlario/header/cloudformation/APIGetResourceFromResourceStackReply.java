/*
 * Returns the stack's resources as the whole REST body, under the name given by allTo.
 */
package org.fenlario.header.cloudformation;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

/**
 * The resources of a stack.
 */
@RestResponse(allTo = "resources")
public class APIGetResourceFromResourceStackReply extends APIReply {
    /**
     * Starts empty, so a stack that created nothing gives an empty list rather than null.
     */
    private List<StackResourceStruct> resources = new ArrayList<>();

    public List<StackResourceStruct> getResources() {
        return resources;
    }

    public void setResources(List<StackResourceStruct> resources) {
        this.resources = resources;
    }
}
