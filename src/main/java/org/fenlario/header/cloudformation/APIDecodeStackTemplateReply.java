/*
 * Holds the decoded header of a template in answer to APIDecodeStackTemplateMsg.
 */
package org.fenlario.header.cloudformation;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APIReply;

/**
 * What a template declares.
 */
public class APIDecodeStackTemplateReply extends APIReply {
    private String description;
    private String templateVersion;
    /**
     * Starts empty, so a template that declares no parameters gives an empty list rather than
     * null, unless a setter passes null.
     */
    private List<StackParameters> parameters = new ArrayList<>();
    /**
     * Has the same element type as parameters but its own setter, so the two lists are filled
     * independently.
     */
    private List<StackParameters> preParameters = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public List<StackParameters> getParameters() {
        return parameters;
    }

    public void setParameters(List<StackParameters> parameters) {
        this.parameters = parameters;
    }

    public List<StackParameters> getPreParameters() {
        return preParameters;
    }

    public void setPreParameters(List<StackParameters> preParameters) {
        this.preParameters = preParameters;
    }
}
