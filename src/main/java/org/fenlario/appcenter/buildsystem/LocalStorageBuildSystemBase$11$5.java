/*
 * Done handler registered by the flow's setup: it replies to the AddBuildAppMsg with the reply
 * object it was built with, setting no error on that reply. handle runs SetThreadContextAspect's
 * before advice, then AsyncBackupAspect's around advice, which reaches handle_aroundBody0 through
 * AjcClosure1.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$11$5 extends FlowDoneHandler {
    final
    LocalStorageBuildSystemBase$11 flow;
    private final AddBuildAppMsg msg;
    private final MessageReply sreply;

    LocalStorageBuildSystemBase$11$5(LocalStorageBuildSystemBase$11 flow, AsyncBackup backup, AsyncBackup[] backups,
                                     AddBuildAppMsg msg, MessageReply reply) {
        super(backup, backups);
        this.flow = flow;
        this.msg = msg;
        this.sreply = reply;


        // After advice runs on the handler only once msg and sreply are set.
        HasThreadContextAspect.aspectOf().
                ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void handle(Map data) {

        Map map = data;
        SetThreadContextAspect.aspectOf().
                ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();

        // Layout must match AjcClosure1: the handler at index 0 and the data map at index 1.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = map;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new
                LocalStorageBuildSystemBase$11$5$AjcClosure1(os));
    }

    /**
     * The data map is carried through the advice but not read; only msg and sreply are used.
     */
    static final void handle_aroundBody0(
            LocalStorageBuildSystemBase$11$5 completion,
            Map map) {
        completion.flow.buildSystem.bus.reply(completion.msg, completion.sreply);
    }
}
