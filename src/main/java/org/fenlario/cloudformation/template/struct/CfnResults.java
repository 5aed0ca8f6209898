/*
 * Holds the state one template run shares: the given parameter JSON, the declared parameters and
 * pre-parameters, condition values, resources by name, output templates and evaluated outputs.
 * Collections start empty and getters return the live instances, so callers add to them in place.
 * Only the two given-parameter objects can be replaced through setters. The maps are
 * LinkedHashMaps and keep insertion order.
 */
package org.fenlario.cloudformation.template.struct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A decoded template: what its root sections declare, with the parameter values in force. The
 * creator fills in the uuids of the resources it makes and then the outputs.
 */
public class CfnResults {
    private String description;
    private String templateVersion;
    /** The values given for the parameters and pre-parameters, and whether they are checked. */
    private JsonObject givenParams = new JsonObject();
    /**
     * Starts as an empty object, so reading it needs no null check unless a setter passes null.
     */
    private JsonObject givenPreParams = new JsonObject();
    /**
     * False unless set.
     */
    private boolean checkParams;
    private List<ParameterStruct> params = new ArrayList<>();
    private List<PreParameterStruct> preparams = new ArrayList<>();
    /**
     * Maps a condition name to its value; values are untyped Objects.
     */
    private Map<String, Object> conditionParams = new LinkedHashMap<>();
    /**
     * Iteration follows the order in which resources were added.
     */
    private Map<String, ResourceStruct> resources = new LinkedHashMap<>();
    /**
     * Outputs in their unevaluated JSON form, which may still hold function calls; the map below
     * holds Objects.
     */
    private Map<String, JsonElement> outputTemplates = new LinkedHashMap<>();
    private Map<String, Object> outputs = new LinkedHashMap<>();

    /**
     * The parameter or pre-parameter of that name, or null.
     */
    public ParameterStruct getParameter(String name) {
        // Parameters are searched before pre-parameters, so a name declared in both returns the
        // parameter. A null name matches nothing and gives null.
        for (ParameterStruct p : params) {
            if (p.getParamName().equals(name)) {
                return p;
            }
        }
        // PreParameterStruct items are read as ParameterStruct, which compiles only because
        // PreParameterStruct extends it.
        for (ParameterStruct p : preparams) {
            if (p.getParamName().equals(name)) {
                return p;
            }
        }
        return null;
    }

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

    public JsonObject getGivenParams() {
        return givenParams;
    }

    public void setGivenParams(JsonObject givenParams) {
        this.givenParams = givenParams;
    }

    public JsonObject getGivenPreParams() {
        return givenPreParams;
    }

    public void setGivenPreParams(JsonObject givenPreParams) {
        this.givenPreParams = givenPreParams;
    }

    public boolean isCheckParams() {
        return checkParams;
    }

    public void setCheckParams(boolean checkParams) {
        this.checkParams = checkParams;
    }

    public List<ParameterStruct> getParams() {
        return params;
    }

    public List<PreParameterStruct> getPreparams() {
        return preparams;
    }

    public Map<String, Object> getConditionParams() {
        return conditionParams;
    }

    public Map<String, ResourceStruct> getResources() {
        return resources;
    }

    public Map<String, JsonElement> getOutputTemplates() {
        return outputTemplates;
    }

    public Map<String, Object> getOutputs() {
        return outputs;
    }
}
