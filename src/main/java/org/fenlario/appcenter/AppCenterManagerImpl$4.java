/*
 * A NoRollbackFlow step that starts the "deletion.delete" cascade through the manager's casf for
 * the stored issuer and context list.
 */
package org.fenlario.appcenter;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppCenterManagerImpl$4 extends NoRollbackFlow {
    final AppCenterManagerImpl manager;
    private final String issuer;
    private final List ctx;

    AppCenterManagerImpl$4(AppCenterManagerImpl manager, String issuer, List ctx) {
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // Returns as soon as the cascade starts. The flow moves on only when the completion calls
        // trigger.next() or trigger.fail().
        manager.casf.asyncCascade("deletion.delete", issuer, ctx,
                new AppCenterManagerImpl$4$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
