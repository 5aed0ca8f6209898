/*
 * A flow step without rollback that runs the "deletion.check" cascade for the stored issuer and
 * context list; the cascade's completion then advances or fails the flow.
 */
package org.fenlario.appcenter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppCenterManagerImpl$3 extends NoRollbackFlow {
    final AppCenterManagerImpl manager;

    private final String issuer;

    private final List ctx;

    AppCenterManagerImpl$3(AppCenterManagerImpl manager, String issuer, List ctx) {
        super();
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    /**
     * The trigger is both the completion's backup and its target, so the cascade outcome reaches
     * this flow.
     */
    public void run(FlowTrigger trigger, Map data) {
        manager.casf.asyncCascade("deletion.check", issuer, ctx,
                new AppCenterManagerImpl$3$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
