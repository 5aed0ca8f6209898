/*
 * Turns the PXE server's asynchronous REST answer to a delete-instance-configs request into a
 * reply for the waiting DeleteBaremetalInstanceConfigsMsg. The public fail and success methods
 * only run the thread-context before-advice and then hand a {this, argument} closure to the
 * AsyncBackup around-advice. That advice is what finally calls the static fail_aroundBody0 or
 * success_aroundBody2. Both bodies end with the server bus replying to msg with the shared reply
 * object.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$5 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.DeleteBmConfigsRsp> {
    final BaremetalPxeServerBase server;
    /**
     * Shared reply object. Only its error is set here, and only on failure.
     */
    private final DeleteBaremetalInstanceConfigsReply reply;
    private final DeleteBaremetalInstanceConfigsMsg msg;

    /**
     * Forwards the transport error as is, then replies so the caller does not wait further.
     */
    static final void fail_aroundBody0(BaremetalPxeServerBase$5 callback, ErrorCode err) {
        callback.reply.setError(err);
        callback.server.bus.reply(callback.msg, callback.reply);
    }

    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new BaremetalPxeServerBase$5$AjcClosure1(new Object[] {
            this, err
        }));
    }

    static final void success_aroundBody2(BaremetalPxeServerBase$5 callback, BaremetalPxeServerCommands.DeleteBmConfigsRsp ret) {
        // success false in the response becomes an operr on the reply, citing this server's uuid.
        // Otherwise the delete is only logged.
        if (!ret.success) {
            callback.reply.setError(Platform.operr("failed to delete bm instance configs on baremetal pxeserver[uuid:%s]", new Object[] {
                callback.server.self.getUuid()
            }));
        } else {
            BaremetalPxeServerBase.logger.info(String.format("successfully deleted bm instance configs on baremetal pxeserver[uuid:%s]", new Object[] {
                callback.server.self.getUuid()
            }));
        }
        // Common to both branches, so one reply follows each success call.
        callback.server.bus.reply(callback.msg, callback.reply);
    }

    @Override
    public void success(BaremetalPxeServerCommands.DeleteBmConfigsRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new BaremetalPxeServerBase$5$AjcClosure3(new Object[] {
            this, ret
        }));
    }

    @Override
    public Class<BaremetalPxeServerCommands.DeleteBmConfigsRsp> getReturnClass() {
        // Returns the delete response class, matching the callback's generic parameter.
        return BaremetalPxeServerCommands.DeleteBmConfigsRsp.class;
    }

    /**
     * x0 and x1 pass to the base callback unchanged. The thread-context after-advice runs once
     * reply, msg and server are stored.
     */
    BaremetalPxeServerBase$5(BaremetalPxeServerBase baremetalPxeServerBase, AsyncBackup x0, AsyncBackup x1[], DeleteBaremetalInstanceConfigsReply deletebaremetalinstanceconfigsreply, DeleteBaremetalInstanceConfigsMsg deletebaremetalinstanceconfigsmsg) {
        super(x0, x1);
        server = baremetalPxeServerBase;
        reply = deletebaremetalinstanceconfigsreply;
        msg = deletebaremetalinstanceconfigsmsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
