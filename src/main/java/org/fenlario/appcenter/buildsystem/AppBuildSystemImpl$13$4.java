/*
 * Error handler that runs when a workflow step fails. handle sets the thread context and runs the
 * real body inside the AsyncBackup aspect's around advice through a closure. The body passes the
 * error code unchanged to the completion. The handler does not touch the app record itself;
 * deleting the database rows is the job of the first step's rollback.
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

class AppBuildSystemImpl$13$4 extends FlowErrorHandler {
    final AppBuildSystemImpl$13 outer;
    private final ReturnValueCompletion completion;

    AppBuildSystemImpl$13$4(AppBuildSystemImpl$13 outer, AsyncBackup backup, AsyncBackup[] backups,
            ReturnValueCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(final ErrorCode errCode, final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // the body runs inside the AsyncBackup aspect through the closure
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Three slots hold the handler, the error code and the data map, in the order the closure
        // reads them.
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = errCode;
        os[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AppBuildSystemImpl$13$4$AjcClosure1(os));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$13$4 self, ErrorCode errCode, Map data) {
        // The data map goes unused; only the error reaches the caller.
        self.completion.fail(errCode);
    }
}
