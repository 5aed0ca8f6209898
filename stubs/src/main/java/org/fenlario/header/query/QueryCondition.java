package org.fenlario.header.query;

/**
 * Stand-in for the absent server core: one condition of a query, field op value.
 */
public class QueryCondition {
    private String name;
    private String op;
    private String value;

    public QueryCondition() {
    }

    public QueryCondition(String name, String op, String value) {
        this.name = name;
        this.op = op;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getOp() {
        return op;
    }

    public String getValue() {
        return value;
    }
}
