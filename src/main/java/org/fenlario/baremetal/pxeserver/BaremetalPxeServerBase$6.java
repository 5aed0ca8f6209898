/*
 * Completes a CreateBaremetalNoVNCProxyMsg once the PXE server's asynchronous REST call answers.
 * fail and success first apply the thread-context before-advice, then give the AsyncBackup
 * around-advice a {this, argument} closure that runs the matching static body. On a successful
 * response the body also fires an event carrying the baremetal instance uuid, then logs. Every
 * path ends by replying to msg over the server's bus with the shared reply.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalNoVNCProxyMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalNoVNCProxyReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$6 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp> {
    final BaremetalPxeServerBase server;
    private final CreateBaremetalNoVNCProxyReply reply;
    /**
     * Source of the baremetal instance uuid sent with the success event, and the message being
     * answered.
     */
    private final CreateBaremetalNoVNCProxyMsg msg;

    /**
     * Copies the transport error into the reply, then replies at once.
     */
    static final void fail_aroundBody0(BaremetalPxeServerBase$6 callback, ErrorCode err) {
        callback.reply.setError(err);
        callback.server.bus.reply(callback.msg, callback.reply);
    }

    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new BaremetalPxeServerBase$6$AjcClosure1(new Object[] {
            this, err
        }));
    }

    static final void success_aroundBody2(BaremetalPxeServerBase$6 callback, BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp ret) {
        // A response with success false fails the request with an operr naming this server. No
        // event is fired in that case.
        if (!ret.success) {
            callback.reply.setError(Platform.operr("failed to create bm instance novnc proxy on baremetal pxeserver[uuid:%s]", new Object[] {
                callback.server.self.getUuid()
            }));
        } else {
            // The event fires only on a successful response, and before the log line and the reply
            // are sent.
            callback.server.evf.fire("/baremetal/instance/novncproxy/create", callback.msg.getBaremetalInstanceUuid());
            BaremetalPxeServerBase.logger.info(String.format("successfully created bm instance novnc proxy on baremetal pxeserver[uuid:%s]", new Object[] {
                callback.server.self.getUuid()
            }));
        }
        // Shared by both branches, so each success call yields one reply.
        callback.server.bus.reply(callback.msg, callback.reply);
    }

    @Override
    public void success(BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new BaremetalPxeServerBase$6$AjcClosure3(new Object[] {
            this, ret
        }));
    }

    @Override
    public Class<BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp> getReturnClass() {
        // Returns the novnc proxy response class, matching the callback's generic parameter.
        return BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp.class;
    }

    /**
     * x0 and x1 go to the base callback. The thread-context after-advice runs only after all three
     * fields are set.
     */
    BaremetalPxeServerBase$6(BaremetalPxeServerBase baremetalPxeServerBase, AsyncBackup x0, AsyncBackup x1[], CreateBaremetalNoVNCProxyReply createbaremetalnovncproxyreply, CreateBaremetalNoVNCProxyMsg createbaremetalnovncproxymsg) {
        super(x0, x1);
        server = baremetalPxeServerBase;
        reply = createbaremetalnovncproxyreply;
        msg = createbaremetalnovncproxymsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
