/*
 * Receives the error when any step of the add chain fails and forwards the error code unchanged to
 * the caller's completion. The data map is ignored. Removing the stored record is left to the init
 * step's rollback. handle passes through the thread-context and async-backup advice before the
 * closure calls handleError.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class AddBuildSystemErrorHandler extends FlowErrorHandler {
    final AddAppBuildSystemFlow parent;
    private final ReturnValueCompletion completion;

    AddBuildSystemErrorHandler(AddAppBuildSystemFlow parent, AsyncBackup _hook, AsyncBackup[] _skips, ReturnValueCompletion completion) {
        super(_hook, _skips);
        this.parent = parent;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven advice: set thread context, then async backup around the body
    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closure reads errCode from index 1 and data from index 2, so this order must be
        // kept.
        Object[] args = new Object[]{this, errCode, data};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AddBuildSystemErrorHandlerClosure1(args));
    }

    static final void handleError(AddBuildSystemErrorHandler handler, ErrorCode errCode, Map data) {
        handler.completion.fail(errCode);
    }
}
