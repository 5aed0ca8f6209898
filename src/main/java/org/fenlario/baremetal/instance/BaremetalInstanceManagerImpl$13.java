package org.fenlario.baremetal.instance;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Flow step with nothing to undo. It starts the asynchronous force-delete cascade and leaves
 * advancing the chain to the callback, which holds the trigger.
 */
class BaremetalInstanceManagerImpl$13
extends NoRollbackFlow {
    final BaremetalInstanceManagerImpl this$0;
    private final String val$issuer;
    private final List val$ctx;

    BaremetalInstanceManagerImpl$13(BaremetalInstanceManagerImpl manager, String string, List list) {
        super();
        this.this$0 = manager;
        this.val$issuer = string;
        this.val$ctx = list;
    }

    public void run(FlowTrigger trigger, Map data) {
        this$0.casf.asyncCascade("deletion.forceDelete", val$issuer, val$ctx,
                new BaremetalInstanceManagerImpl$13$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
