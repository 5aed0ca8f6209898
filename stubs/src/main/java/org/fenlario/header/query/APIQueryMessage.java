package org.fenlario.header.query;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.message.APISyncCallMessage;

/**
 * Stand-in for the absent server core: a query, answered by the host with the matching rows'
 * inventories.
 */
public abstract class APIQueryMessage extends APISyncCallMessage {
    private List<QueryCondition> conditions = new ArrayList<>();
    /** Filters named as "filterName:value", applied by the QueryBelongFilter beans. */
    private List<String> filterNames = new ArrayList<>();
    private Integer limit;
    private Integer start;

    public List<QueryCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<QueryCondition> conditions) {
        this.conditions = conditions;
    }

    public List<String> getFilterNames() {
        return filterNames;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }
}
