/*
 * Runs the forced-deletion cascade as one no-rollback workflow step. `run` hands the issuer and
 * ctx list this object was built with to the manager's casf under the "deletion.forceDelete" name.
 * A `$13$1` callback, built from the flow trigger, receives the outcome.
 */
package org.fenlario.baremetal.instance;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceManagerImpl$13
extends NoRollbackFlow {
    final BaremetalInstanceManagerImpl manager;
    private final String issuer;
    private final List ctx;

    BaremetalInstanceManagerImpl$13(BaremetalInstanceManagerImpl manager, String issuer, List ctx) {
        super();
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(FlowTrigger trigger, Map data) {
        manager.casf.asyncCascade("deletion.forceDelete", issuer, ctx,
                new BaremetalInstanceManagerImpl$13$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
