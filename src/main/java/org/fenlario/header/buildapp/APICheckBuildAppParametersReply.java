/*
 * Reply listing the parameters a build app expects, each as a StackParameters entry. Only the
 * parameters field goes into the REST body.
 */
package org.fenlario.header.buildapp;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.cloudformation.StackParameters;
import org.fenlario.header.message.APIReply;
import org.fenlario.header.rest.RestResponse;

@RestResponse(fieldsTo = {"parameters"})
public class APICheckBuildAppParametersReply extends APIReply {
    // Starts empty, so callers can add entries through getParameters() directly, as the example
    // does.
    private List<StackParameters> parameters = new ArrayList<>();

    public List<StackParameters> getParameters() {
        return parameters;
    }

    public void setParameters(List<StackParameters> parameters) {
        this.parameters = parameters;
    }

    // Sample reply with one String parameter, imageUuid, whose resource type is Image.
    public static APICheckBuildAppParametersReply __example__() {
        APICheckBuildAppParametersReply reply = new APICheckBuildAppParametersReply();

        StackParameters parameter = new StackParameters();
        parameter.setResourceType("Image");
        parameter.setDescription("Image Uuid, represents the image resource to startup one vm instance");
        parameter.setParamName("imageUuid");
        parameter.setType("String");

        reply.getParameters().add(parameter);
        return reply;
    }
}
