package org.fenlario.header.core.workflow;

import java.util.Map;

/**
 * Stand-in for the absent server core: a flow whose undo does nothing.
 */
public abstract class NoRollbackFlow implements Flow {
    @Override
    public void rollback(FlowRollback trigger, Map data) {
        trigger.rollback();
    }
}
