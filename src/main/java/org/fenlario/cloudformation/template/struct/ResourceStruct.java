/*
 * Plain bean. Nothing here keeps type and resourceType in step, or resourceName and name, so the
 * caller sets each pair. uuid stays null until a caller stores it.
 */
package org.fenlario.cloudformation.template.struct;

import com.google.gson.JsonObject;

/**
 * A resource a template declares: its name, its Type (Fenlario::Resource::<Name>), the
 * properties its create message is filled from, the condition it depends on, and, once made, its
 * uuid.
 */
public class ResourceStruct {
    private String resourceName;
    private String type;
    private ResourceType resourceType;
    private String name;
    /**
     * Raw JSON, so any Ref or Fn:: call inside stays unevaluated here.
     */
    private JsonObject properties;
    private String condition;
    /**
     * Null until the resource is made and a caller stores its uuid.
     */
    private String uuid;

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

    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JsonObject getProperties() {
        return properties;
    }

    public void setProperties(JsonObject properties) {
        this.properties = properties;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
