/*
 * Flow-done handler that reports success on a stored completion once a flow finishes. Calling
 * handle first runs SetThreadContextAspect's before advice. It then packs this handler and the
 * data map into a closure and hands that closure to AsyncBackupAspect's around advice. When the
 * advice proceeds, the closure calls the static body, which ignores the map and signals success.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class CloudFormationManagerImpl$9 extends FlowDoneHandler {
    final CloudFormationManagerImpl manager;
    private final Completion completion;

    CloudFormationManagerImpl$9(final CloudFormationManagerImpl manager, final AsyncBackup backup, final AsyncBackup[] backups, final Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.completion = completion;
        // HasThreadContextAspect's after advice runs on each new handler before the constructor
        // returns.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final Map data) {
        final Map map = data;
        // The thread context is set before the around advice starts, so the body runs after it.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        final AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this handler and slot 1 the data map; the closure reads the map back from
        // slot 1.
        final Object[] args = new Object[2];
        args[0] = this;
        args[1] = map;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new CloudFormationManagerImpl$9$AjcClosure1(args));
    }

    // body of handle(), invoked through the AsyncBackupAspect around advice
    static final void handle_aroundBody0(final CloudFormationManagerImpl$9 handler, final Map data) {
        // The data map is not consulted: finishing the flow is always reported as success.
        handler.completion.success();
    }
}
