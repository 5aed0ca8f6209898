/*
 * Second flow of the build-app deletion chain: run asks casf to cascade "deletion.delete" over the
 * shared issuer and inventory list, and it never calls the trigger itself, so moving the chain on
 * is left to the CascadeDeletionCompletion that is handed the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppBuildSystemImpl$11$2 extends NoRollbackFlow {
    final AppBuildSystemImpl$11 task;
    private final String issuer;
    private final List ctx;

    AppBuildSystemImpl$11$2(AppBuildSystemImpl$11 task, String issuer, List ctx) {
        this.task = task;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    public void run(FlowTrigger trigger, Map data) {
        this.task.impl.casf.asyncCascade("deletion.delete", issuer, ctx,
                new CascadeDeletionCompletion(this, trigger, new AsyncBackup[0], trigger));
    }
}
