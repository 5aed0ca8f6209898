/*
 * Only step of a deletion chain when the mode is not Permissive. run cascades deletion.forceDelete
 * through casf for the issuer and inventory list, skipping the separate check step, and the
 * FlowMeterBase$4$1 completion advances or fails the chain.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class FlowMeterBase$4 extends NoRollbackFlow {
    final FlowMeterBase base;
    private final String issuer;
    private final List ctx;

    FlowMeterBase$4(FlowMeterBase base, String issuer, List ctx) {
        this.base = base;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.base.casf.asyncCascade("deletion.forceDelete", this.issuer, this.ctx, new FlowMeterBase$4$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
