package org.fenlario.header.core.workflow;

import org.fenlario.header.core.AsyncBackup;

/**
 * Stand-in for the absent server core: moves a failed chain to the undo of the flow before.
 */
public interface FlowRollback extends AsyncBackup {
    void rollback();
}
