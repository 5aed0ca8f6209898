/*
 * A no-rollback flow step that runs the "deletion.delete" cascade through the owning impl's casf,
 * using the issuer and context list given at construction. The step ends when the attached
 * completion calls next or fail on the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppBuildSystemImpl$5$2 extends NoRollbackFlow {

    final AppBuildSystemImpl$5 parent;

    AppBuildSystemImpl$5$2(final AppBuildSystemImpl$5 parent, final String issuer, final List ctx) {
        super();
        this.parent = parent;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    private final String issuer;
    private final List ctx;

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        // The trigger is passed twice: once as the completion's async backup and once as the
        // trigger it later advances.
        parent.impl.casf.asyncCascade("deletion.delete", issuer, ctx, new AppBuildSystemImpl$5$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
