package org.fenlario.cloudformation.template.struct;

/**
 * One action on one resource of a template: its name, Type, what is done and the properties it
 * is done with.
 */
public class ActionStruct {
    private String resourceName;
    private String type;
    private String action;
    private Object properties;
    private String resourceUuid;

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getProperties() {
        return properties;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }
}
