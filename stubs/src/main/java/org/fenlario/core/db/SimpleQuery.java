package org.fenlario.core.db;

/**
 * Stand-in for the absent server core: the sort orders of a query.
 */
public interface SimpleQuery {
    enum Od {
        ASC,
        DESC
    }
}
