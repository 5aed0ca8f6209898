/*
 * First step of a permissive deletion chain. run asks casf to cascade deletion.check for the
 * issuer and inventory list, and the FlowMeterBase$2$1 completion then advances or fails the
 * chain.
 */
package org.fenlario.flowMeter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class FlowMeterBase$2 extends NoRollbackFlow {
    final FlowMeterBase base;
    private final String issuer;
    private final List ctx;

    FlowMeterBase$2(FlowMeterBase base, String issuer, List ctx) {
        this.base = base;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.base.casf.asyncCascade("deletion.check", this.issuer, this.ctx, new FlowMeterBase$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
