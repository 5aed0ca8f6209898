/*
 * Serializable holder for one template parameter's display data. It is filled through setters,
 * read through getters, and has no logic of its own, so every field is null until it is set.
 */
package org.fenlario.header.cloudformation;

import java.io.Serializable;

/**
 * A template parameter as shown to a user: its declaration, and the kind of resource whose uuid
 * it gives when a resource property named <kind>Uuid takes it.
 */
public class StackParameters implements Serializable {
    /**
     * The parameter's name as declared in the template.
     */
    private String paramName;
    /**
     * The declared parameter type, kept as text.
     */
    private String type;
    private String description;
    private String label;
    /**
     * Boxed, so null means it was never set on this object, as distinct from false.
     */
    private Boolean noEcho;
    private String constraintDescription;
    /**
     * Kept as a string whatever the parameter's declared type is.
     */
    private String defaultValue;
    /**
     * Filled with the <kind> part of the property name, for example a property named l3NetworkUuid
     * would give the kind l3Network.
     */
    private String resourceType;

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getNoEcho() {
        return noEcho;
    }

    public void setNoEcho(Boolean noEcho) {
        this.noEcho = noEcho;
    }

    public String getConstraintDescription() {
        return constraintDescription;
    }

    public void setConstraintDescription(String constraintDescription) {
        this.constraintDescription = constraintDescription;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
