/*
 * Flow step with no rollback that asks owner.impl.casf to run the "deletion.check" cascade for
 * issuer and ctx. A CascadeDeletionCheckCompletion then advances or fails this flow's trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class CascadeDeletionCheckFlow extends NoRollbackFlow {
    private final String issuer;
    private final List ctx;
    final AppBuildSystemImpl$11 owner;

    CascadeDeletionCheckFlow(AppBuildSystemImpl$11 owner, String issuer, List ctx) {
        super();
        this.owner = owner;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(final FlowTrigger trigger, Map data) {
        // run returns without moving the trigger; only the completion moves it, once the cascade
        // answers.
        owner.impl.casf.asyncCascade("deletion.check", issuer, ctx,
                new CascadeDeletionCheckCompletion(this, trigger, new AsyncBackup[0], trigger));
    }
}
