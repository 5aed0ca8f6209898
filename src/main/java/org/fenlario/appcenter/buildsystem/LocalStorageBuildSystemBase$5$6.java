/*
 * Error handler of the build-app flow chain that answers the CreateBuildAppMsg with the error that
 * stopped the chain. It mirrors the done handler: it registers with HasThreadContextAspect in the
 * constructor and sets the thread context at the start of handle. The reply logic runs through
 * AsyncBackupAspect's around advice via a closure that calls handle_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$5$6 extends FlowErrorHandler {
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildApplicationReply sreply;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$5$6(LocalStorageBuildSystemBase$5 outer, AsyncBackup asyncBackupToRunWhile, AsyncBackup[] tokensToDependOn, CreateBuildApplicationReply createBuildApplicationReply, CreateBuildAppMsg createBuildAppMsg) {
        super(asyncBackupToRunWhile, tokensToDependOn);
        this.outer = outer;
        this.sreply = createBuildApplicationReply;
        this.msg = createBuildAppMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errorCode, Map map) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        // The state order this, error, map must match the casts in
        // LocalStorageBuildSystemBase$5$6$AjcClosure1.
        LocalStorageBuildSystemBase$5$6$AjcClosure1 ajcClosure1 = new LocalStorageBuildSystemBase$5$6$AjcClosure1(new Object[]{this, errorCode, map});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, ajcClosure1);
    }

    static final void handle_aroundBody0(LocalStorageBuildSystemBase$5$6 handler, ErrorCode errorCode, Map map) {
        // On this path the reply carries only the error; no app inventory is set.
        handler.sreply.setError(errorCode);
        handler.outer.buildSystem.bus.reply(handler.msg, handler.sreply);
    }
}
