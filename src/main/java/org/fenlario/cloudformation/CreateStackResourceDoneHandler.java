/*
 * Ends a create-stack-resource workflow by replying to the original CreateStackResourceMsg with
 * the reply object given at construction. The reply is sent as it stands, so the requester
 * receives whatever fields were set on it before the workflow finished. handle enters the
 * thread-context and async-backup advice and reaches handle_aroundBody0 through
 * CreateStackResourceDoneHandlerAjcClosure1.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.cloudformation.CreateStackResourceMsg;
import org.fenlario.header.cloudformation.CreateStackResourceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class CreateStackResourceDoneHandler extends FlowDoneHandler {
    final CloudFormationManagerImpl manager;

    private final CreateStackResourceMsg msg;
    private final CreateStackResourceReply reply;

    CreateStackResourceDoneHandler(final CloudFormationManagerImpl manager,
                                   AsyncBackup asyncBackup,
                                   AsyncBackup[] asyncBackups,
                                   CreateStackResourceMsg msg,
                                   CreateStackResourceReply reply) {
        super(asyncBackup, asyncBackups);
        this.manager = manager;
        this.msg = msg;
        this.reply = reply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    @Override
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new CreateStackResourceDoneHandlerAjcClosure1(args));
    }

    // replies to the original create message
    static final void handle_aroundBody0(CreateStackResourceDoneHandler handler, Map data) {
        // The flow data map is not used. Only the message and reply captured at construction take
        // part.
        handler.manager.bus.reply(handler.msg, handler.reply);
    }
}
