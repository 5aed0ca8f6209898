/*
 * Error handler of the build-app deletion chain, reached when a flow fails. handle applies the
 * thread-context before advice and passes a closure over [this, errCode, data] to the async-backup
 * around advice, and that closure runs handle_aroundBody0. That body sets a DELETE_RESOURCE_ERROR
 * built from the flow's error code on the shared delete event, publishes the event and calls
 * taskChain.next(). It mirrors the done handler but starts no cleanup cascade.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.APIDeleteBuildAppEvent;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;

class AppBuildSystemImpl$11$4 extends FlowErrorHandler {
    final AppBuildSystemImpl$11 task;
    private final APIDeleteBuildAppEvent evt;
    private final SyncTaskChain taskChain;

    AppBuildSystemImpl$11$4(AppBuildSystemImpl$11 task, AsyncBackup ab, AsyncBackup[] asyncBackupArr,
            APIDeleteBuildAppEvent evt, SyncTaskChain taskChain) {
        super(ab, asyncBackupArr);
        this.task = task;
        this.evt = evt;
        this.taskChain = taskChain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // the actual body runs inside the async backup advice
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The slot order must match what AjcClosure1.run reads: handler, then error code, then
        // data map.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new AppBuildSystemImpl$11$4$AjcClosure1(args));
    }

    static final void handle_aroundBody0(AppBuildSystemImpl$11$4 self, ErrorCode errCode, Map data) {
        // The generic delete-resource error is built from the flow's errCode together with that
        // code's own details. errCode is dereferenced here, so a null code would throw before the
        // event is published.
        self.evt.setError(Platform.err(SysErrors.DELETE_RESOURCE_ERROR, errCode, errCode.getDetails(), new Object[0]));
        self.task.impl.bus.publish(self.evt);
        // Releasing the chain after publishing matches the done handler, so the chain moves on
        // however the deletion ends.
        self.taskChain.next();
    }
}
