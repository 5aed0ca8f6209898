package org.fenlario.core.cascade;

import java.util.Arrays;

/**
 * Stand-in for the absent server core: one cascade step: the action code, and the resource kind
 * (issuer) whose rows (context) the step comes from.
 */
public class CascadeAction {
    private String actionCode;
    private String parentIssuer;
    private Object parentIssuerContext;
    private String rootIssuer;
    private Object rootIssuerContext;
    private boolean fullTraverse;

    public String getActionCode() {
        return actionCode;
    }

    public CascadeAction setActionCode(String actionCode) {
        this.actionCode = actionCode;
        return this;
    }

    public boolean isActionCode(String... codes) {
        return Arrays.asList(codes).contains(actionCode);
    }

    public String getParentIssuer() {
        return parentIssuer;
    }

    public CascadeAction setParentIssuer(String parentIssuer) {
        this.parentIssuer = parentIssuer;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParentIssuerContext() {
        return (T) parentIssuerContext;
    }

    public CascadeAction setParentIssuerContext(Object parentIssuerContext) {
        this.parentIssuerContext = parentIssuerContext;
        return this;
    }

    public String getRootIssuer() {
        return rootIssuer;
    }

    public CascadeAction setRootIssuer(String rootIssuer) {
        this.rootIssuer = rootIssuer;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getRootIssuerContext() {
        return (T) rootIssuerContext;
    }

    public CascadeAction setRootIssuerContext(Object rootIssuerContext) {
        this.rootIssuerContext = rootIssuerContext;
        return this;
    }

    public boolean isFullTraverse() {
        return fullTraverse;
    }

    public CascadeAction setFullTraverse(boolean fullTraverse) {
        this.fullTraverse = fullTraverse;
        return this;
    }

    public CascadeAction copy() {
        CascadeAction a = new CascadeAction();
        a.actionCode = actionCode;
        a.parentIssuer = parentIssuer;
        a.parentIssuerContext = parentIssuerContext;
        a.rootIssuer = rootIssuer;
        a.rootIssuerContext = rootIssuerContext;
        a.fullTraverse = fullTraverse;
        return a;
    }
}
