/*
 * Error handler for the publish flow. handle applies the thread-context advice and then runs
 * handle_aroundBody0 under AsyncBackupAspect's around advice. That body only fails the request's
 * completion with the flow's error code. The app's status is not changed here, and the data map is
 * not used.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class AppCenterManagerImpl$1$4 extends FlowErrorHandler {
    final AppCenterManagerImpl$1 shareFlow;
    private final ReturnValueCompletion completion;

    AppCenterManagerImpl$1$4(AppCenterManagerImpl$1 shareFlow, AsyncBackup backup, AsyncBackup[] backups, ReturnValueCompletion completion) {
        super(backup, backups);
        this.shareFlow = shareFlow;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The slots are the handler at index 0, the error at index 1 and the data at index 2, in
        // the order the closure casts them.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AppCenterManagerImpl$1$4$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppCenterManagerImpl$1$4 handler, ErrorCode errCode, Map data) {
        handler.completion.fail(errCode);
    }
}
