/*
 * Error handler registered by the flow's setup: it copies the flow's error code onto the shared
 * reply and sends that reply back for the AddBuildAppMsg. handle first runs
 * SetThreadContextAspect's before advice, then AsyncBackupAspect's around advice, which reaches
 * handle_aroundBody0 through AjcClosure1.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$11$6 extends FlowErrorHandler {
    final
    LocalStorageBuildSystemBase$11 flow;
    private final MessageReply sreply;
    private final AddBuildAppMsg msg;

    /**
     * The parameter order is reply then msg, the reverse of the done handler's constructor, so
     * callers must pass them in this order.
     */
    LocalStorageBuildSystemBase$11$6(LocalStorageBuildSystemBase$11 flow, AsyncBackup backup, AsyncBackup[] backups,
                                     MessageReply reply, AddBuildAppMsg msg) {
        super(backup, backups);
        this.flow = flow;
        this.sreply = reply;
        this.msg = msg;


        HasThreadContextAspect.aspectOf().
                ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {

        ErrorCode code = errCode;
        Map map = data;
        SetThreadContextAspect.aspectOf().
                ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();

        // Three slots, unlike the two-slot arrays elsewhere: handler, error code, data map.
        // AjcClosure1 reads indices 1 and 2 in that order.
        Object[] os = new Object[3];
        os[0] = this;
        os[1] = code;
        os[2] = map;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new
                LocalStorageBuildSystemBase$11$6$AjcClosure1(os));
    }

    static final void handle_aroundBody0(
            LocalStorageBuildSystemBase$11$6 completion,
            ErrorCode errCode, Map map) {
        // setError comes before bus.reply so the sent reply carries the flow's error code.
        completion.sreply.setError(errCode);
        completion.flow.buildSystem.bus.reply(completion.msg, completion.sreply);
    }
}
