package org.fenlario.core.cascade;

import java.util.List;

import org.fenlario.header.core.Completion;

/**
 * Stand-in for the absent server core: a resource kind's part in a cascade. getEdgeNames()
 * names the kinds it hangs from; getCascadeResourceName() is its own kind.
 */
public abstract class AbstractAsyncCascadeExtension {
    public abstract void asyncCascade(CascadeAction action, Completion completion);

    public abstract List<String> getEdgeNames();

    public abstract String getCascadeResourceName();

    public abstract CascadeAction createActionForChildResource(CascadeAction action);
}
