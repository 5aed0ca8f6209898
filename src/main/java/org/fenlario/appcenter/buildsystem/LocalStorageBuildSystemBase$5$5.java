/*
 * Done handler of the build-app flow chain. When all steps succeed, it fills the reply with an
 * inventory of the stored app and sends it to the requester of the CreateBuildAppMsg. The
 * constructor registers the handler with HasThreadContextAspect. handle sets the thread context
 * and then passes the reply logic, via a closure, to AsyncBackupAspect's around advice, which
 * reaches handle_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class LocalStorageBuildSystemBase$5$5 extends FlowDoneHandler {
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildApplicationReply sreply;
    private final CreateBuildAppMsg msg;

    LocalStorageBuildSystemBase$5$5(LocalStorageBuildSystemBase$5 outer, AsyncBackup asyncBackupToRunWhile, AsyncBackup[] tokensToDependOn, CreateBuildApplicationReply createBuildApplicationReply, CreateBuildAppMsg createBuildAppMsg) {
        super(asyncBackupToRunWhile, tokensToDependOn);
        this.outer = outer;
        this.sreply = createBuildApplicationReply;
        this.msg = createBuildAppMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map map) {
        // The thread context is applied first, ahead of the around advice and the reply body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        LocalStorageBuildSystemBase$5$5$AjcClosure1 ajcClosure1 = new LocalStorageBuildSystemBase$5$5$AjcClosure1(new Object[]{this, map});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, ajcClosure1);
    }

    static final void handle_aroundBody0(LocalStorageBuildSystemBase$5$5 handler, Map map) {
        // outer.app was replaced by the refreshed entity in the update-db flow, so the inventory
        // reflects the stored name, version and metadata.
        handler.sreply.setApp(BuildApplicationInventory.valueOf(handler.outer.app));
        // Replying to the original message completes the request. The error handler replies with
        // the same reply object on failure.
        handler.outer.buildSystem.bus.reply(handler.msg, handler.sreply);
    }
}
