/*
 * Error handler of the app-deletion workflow: when a flow fails, it puts the error code on the
 * caller's reply and sends that reply for the BuildAppDeleteMsg over the bus. handle runs
 * SetThreadContextAspect's before advice, then packs itself, the error code and the data map into
 * a three-slot closure. AsyncBackupAspect's around advice runs that closure, which calls
 * handleBody.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.BuildAppDeleteMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class DeleteAppErrorHandler extends FlowErrorHandler {
    private final LocalStorageBuildSystemBase base;
    private final MessageReply reply;
    private final BuildAppDeleteMsg msg;

    DeleteAppErrorHandler(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] backups,
            MessageReply reply, BuildAppDeleteMsg msg) {
        super(backup, backups);
        this.base = base;
        this.reply = reply;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = errCode;
        os[2] = data;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new DeleteAppErrorHandlerClosure1(os));
    }

    static final void handleBody(DeleteAppErrorHandler handler, ErrorCode errCode, Map data) {
        // The error has to be set before the reply is sent, or the requester would see the
        // deletion as a success.
        handler.reply.setError(errCode);
        handler.base.bus.reply(handler.msg, handler.reply);
    }
}
