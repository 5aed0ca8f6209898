/*
 * Serializable holder for a template preview. Both fields start as empty collections, so a fresh
 * object has no nulls, but the setters accept any list or map, including null.
 */
package org.fenlario.header.cloudformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.cloudformation.template.struct.ActionStruct;

/**
 * What a template would do: its actions in order and the values of its conditions.
 */
public class PreviewResourceStruct implements Serializable {
    /**
     * An ArrayList keeps actions in the order they were added.
     */
    private List<ActionStruct> actions = new ArrayList<>();
    /**
     * A HashMap keeps no insertion order, so listing the conditions gives an arbitrary order.
     */
    private Map<String, Object> conditions = new HashMap<>();

    public List<ActionStruct> getActions() {
        return actions;
    }

    public void setActions(List<ActionStruct> actions) {
        this.actions = actions;
    }

    public Map<String, Object> getConditions() {
        return conditions;
    }

    public void setConditions(Map<String, Object> conditions) {
        this.conditions = conditions;
    }
}
