/*
 * Final handler of the app-deletion workflow: once the flows finish without error, it sends the
 * caller's reply for the BuildAppDeleteMsg back over the bus. handle first runs
 * SetThreadContextAspect's before advice, then packs itself and the data map into a two-slot
 * closure and hands it to AsyncBackupAspect's around advice, which ends in handleBody.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.BuildAppDeleteMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.message.MessageReply;

class DeleteAppDoneHandler extends FlowDoneHandler {
    private final LocalStorageBuildSystemBase base;
    private final BuildAppDeleteMsg msg;
    private final MessageReply reply;

    DeleteAppDoneHandler(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] backups,
            BuildAppDeleteMsg msg, MessageReply reply) {
        super(backup, backups);
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = data;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new DeleteAppDoneHandlerClosure1(os));
    }

    static final void handleBody(DeleteAppDoneHandler handler, Map data) {
        // The reply goes out with no error set, unlike DeleteAppErrorHandler, which sets one
        // first; the data map is not read.
        handler.base.bus.reply(handler.msg, handler.reply);
    }
}
