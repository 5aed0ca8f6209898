/*
 * Second step of a permissive deletion chain, run after deletion.check has succeeded. run cascades
 * deletion.delete through casf for the issuer and inventory list, and the FlowMeterBase$3$1
 * completion advances or fails the chain.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class FlowMeterBase$3 extends NoRollbackFlow {
    final FlowMeterBase base;
    private final String issuer;
    private final List ctx;

    FlowMeterBase$3(FlowMeterBase base, String issuer, List ctx) {
        this.base = base;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.base.casf.asyncCascade("deletion.delete", this.issuer, this.ctx, new FlowMeterBase$3$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
