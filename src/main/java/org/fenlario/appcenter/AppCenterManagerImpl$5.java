/*
 * A FlowDoneHandler for a finished deletion workflow: it starts the "deletion.cleanup" cascade and
 * then reports success on the caller's Completion. handle sets the thread context and hands
 * AppCenterManagerImpl$5$AjcClosure1 to AsyncBackupAspect's around advice. That closure calls
 * handle_aroundBody0, where the work is done.
 */
package org.fenlario.appcenter;

import java.util.List;
import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NopeCompletion;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class AppCenterManagerImpl$5 extends FlowDoneHandler {
    final AppCenterManagerImpl manager;
    private final String issuer;
    private final List ctx;
    private final Completion completion;

    AppCenterManagerImpl$5(AppCenterManagerImpl manager, AsyncBackup __ab, AsyncBackup[] bs, String issuer, List ctx, Completion completion) {
        super(__ab, bs);
this.manager = manager;
this.issuer = issuer;
this.ctx = ctx;
this.completion = completion;
        // Runs after every field is assigned, so the advice sees a fully built handler.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads data from index 1, so this order must stay {this, data}.
        Object[] os = new Object[] { this, data };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new AppCenterManagerImpl$5$AjcClosure1(os));
    }

    static final void handle_aroundBody0(AppCenterManagerImpl$5 self, Map data) {
        // Cleanup reports to a NopeCompletion rather than to completion. success() follows as soon
        // as asyncCascadeFull returns, without waiting on that completion.
        self.manager.casf.asyncCascadeFull("deletion.cleanup", self.issuer, self.ctx, new NopeCompletion());
        self.completion.success();
    }
}
