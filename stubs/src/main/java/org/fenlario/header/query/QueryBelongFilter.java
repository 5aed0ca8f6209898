package org.fenlario.header.query;

/**
 * Stand-in for the absent server core: a filter a query names as "filterName:value". The host's
 * query service picks the filter bean whose filterName() is the part before the colon and applies
 * the condition it gives: "has ('tag')" or "not has ('tag')", the rows with or without that
 * system tag.
 */
public interface QueryBelongFilter {
    String filterName();

    String convertFilterNameToZQL(String filterName);
}
