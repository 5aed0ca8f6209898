/*
 * Ends the build-system deletion flow when a step fails. handle wraps the failure as
 * DELETE_RESOURCE_ERROR, sets it on the delete event, publishes the event, and advances the sync
 * task chain. handle first sets the thread context, then runs its body inside AsyncBackupAspect
 * through a closure that carries the error code and the flow data.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildsystem.APIDeleteAppBuildSystemEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

class AppBuildSystemImpl$5$4 extends FlowErrorHandler {

    final AppBuildSystemImpl$5 parent;

    AppBuildSystemImpl$5$4(final AppBuildSystemImpl$5 parent, final AsyncBackup __ab, final AsyncBackup[] __abs, final APIDeleteAppBuildSystemEvent evt, final SyncTaskChain taskChain) {
        super(__ab, __abs);
        this.parent = parent;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    private final APIDeleteAppBuildSystemEvent evt;
    private final SyncTaskChain taskChain;

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // the body runs inside the AsyncBackup aspect
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The order must match the closure: the handler at index 0, the error code at 1, the data
        // at 2.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new AppBuildSystemImpl$5$4$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$5$4 self, ErrorCode errCode, Map data) {
        // Platform.err receives the incoming error code and that code's details, so a failed check
        // or delete cascade reaches the caller under the delete-resource code.
        self.evt.setError(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errCode, errCode.getDetails(), new Object[0]));
        self.parent.impl.bus.publish(self.evt);
        // The chain is advanced on failure as well, so both the done path and the error path end
        // this task with next().
        self.taskChain.next();
    }
}
