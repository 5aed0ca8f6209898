/*
 * Plain bean that chooses no value itself: whoever fills it decides between the given value and
 * defaultValue and stores the choice in value.
 */
package org.fenlario.cloudformation.template.struct;

/**
 * A parameter a template declares, and the value it takes: the given one, else its default.
 */
public class ParameterStruct {
    private String paramName;
    private String type;
    private String description;
    private String label;
    /**
     * Boxed, so an absent setting is null rather than false, and unboxing it without a check
     * throws.
     */
    private Boolean noEcho;
    private String constraintDescription;
    /**
     * Typed Object, not String, so a default can be a number, boolean, list or map as well as
     * text.
     */
    private Object defaultValue;
    /**
     * Null until set; nothing here falls back to defaultValue.
     */
    private Object value;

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

    public Object getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
