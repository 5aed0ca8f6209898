/*
 * A FlowErrorHandler that hands a workflow failure to the caller's Completion with the same
 * ErrorCode. handle sets the thread context and wraps the work in AsyncBackupAspect's around
 * advice using AppCenterManagerImpl$6$AjcClosure1. That closure calls handle_aroundBody0.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class AppCenterManagerImpl$6 extends FlowErrorHandler {
    final AppCenterManagerImpl manager;
    private final Completion completion;

    AppCenterManagerImpl$6(AppCenterManagerImpl manager, AsyncBackup __ab, AsyncBackup[] bs, Completion completion) {
        super(__ab, bs);
this.manager = manager;
this.completion = completion;
        // Runs after the fields are set, so the advice sees completion already assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads errCode from index 1 and data from index 2, so this order must be
        // kept.
        Object[] os = new Object[] { this, errCode, data };
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AppCenterManagerImpl$6$AjcClosure1(os));
    }

    static final void handle_aroundBody0(AppCenterManagerImpl$6 self, ErrorCode errCode, Map data) {
        // Only the error code is passed on; the data map is not forwarded.
        self.completion.fail(errCode);
    }
}
