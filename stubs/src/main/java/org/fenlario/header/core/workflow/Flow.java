package org.fenlario.header.core.workflow;

import java.util.Map;

/**
 * Stand-in for the absent server core: one step of a flow chain and its undo.
 */
public interface Flow {
    void run(FlowTrigger trigger, Map data);

    void rollback(FlowRollback trigger, Map data);
}
