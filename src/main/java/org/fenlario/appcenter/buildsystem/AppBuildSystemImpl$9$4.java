/*
 * Error handler of the create-build-app workflow. handle sets the thread context, then runs
 * handle_aroundBody0 under the async backup advice through AjcClosure1. That body passes the error
 * code to the caller's completion.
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

class AppBuildSystemImpl$9$4 extends FlowErrorHandler {

    final AppBuildSystemImpl$9 outer;
    private final ReturnValueCompletion completion;

    AppBuildSystemImpl$9$4(AppBuildSystemImpl$9 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        // woven advice: set the thread context, then run the body around the async backup aspect
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AppBuildSystemImpl$9$4$AjcClosure1(new Object[] {this, errCode, data}));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$9$4 handler, ErrorCode errCode, Map data) {
        // No cleanup happens here. The data map is ignored, and only the error code reaches the
        // caller.
        handler.completion.fail(errCode);
    }
}
