/*
 * Handles the outcome of a ping to a bare-metal PXE server and answers the waiting
 * PingBaremetalPxeServerMsg. On success it reloads the server record held by the owning
 * BaremetalPxeServerBase and, if the server is enabled but disconnected, sends a connect message
 * before replying. On failure it marks the connection disconnected and replies with the error.
 * Each public callback runs SetThreadContextAspect before-advice, then hands an argument array and
 * a closure to AsyncBackupAspect around-advice. The aroundBody2/6 methods add a
 * CompletionSingleCallAspect layer.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerState;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatus;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerStatusEvent;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.PingBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalPxeServerBase$15 extends Completion {
    /**
     * The owning server object: the body methods read its dbf, bus and self fields and replace its
     * self field with a reloaded copy.
     */
    final BaremetalPxeServerBase base;
    private final PingBaremetalPxeServerMsg msg;
    private final PingBaremetalPxeServerReply reply;

    /**
     * The reply is created by the caller; the success path sends it unchanged and the failure path
     * fills in the error first.
     */
    BaremetalPxeServerBase$15(BaremetalPxeServerBase base, AsyncBackup trigger, AsyncBackup[] hooks,
            PingBaremetalPxeServerMsg msg, PingBaremetalPxeServerReply reply) {
        super(trigger, hooks);
        this.base = base;
        this.msg = msg;
        this.reply = reply;
        // This runs after all three fields are assigned, so the advice receives a fully built
        // callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    /**
     * Sends the connect request without waiting for a result, so its outcome never changes the
     * ping reply that follows it.
     */
    private void reconnect() {
        ConnectBaremetalPxeServerMsg cmsg = new ConnectBaremetalPxeServerMsg();
        cmsg.setUuid(base.self.getUuid());
        // Routes the message to the service instance that owns this server's UUID, which is the
        // same UUID set in the message body.
        base.bus.makeTargetServiceIdByResourceUuid(cmsg, "baremetal.pxeserver", base.self.getUuid());
        base.bus.send(cmsg);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Argument layout for the closure: index 0 holds this callback.
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalPxeServerBase$15$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalPxeServerBase$15$AjcClosure7(args));
    }

    // actual body of success(), reached through the aspect closures
    static final void success_aroundBody0(BaremetalPxeServerBase$15 callback) {
        // Reloads first so the checks below use the current database record rather than the cached
        // copy; the null check covers a reload that returns no record, in which case no reconnect
        // is attempted.
        callback.base.self = (BaremetalPxeServerVO) callback.base.dbf.reload(callback.base.self);
        // Reconnects only when the server is Enabled and also Disconnected; an enabled server that
        // is already connected, or a disabled one that is disconnected, just gets the reply.
        if (callback.base.self != null && callback.base.self.getState() == BaremetalPxeServerState.Enabled
                && callback.base.self.getStatus() == BaremetalPxeServerStatus.Disconnected) {
            callback.reconnect();
        }
        // The reply is sent on every path, after any connect message has gone out.
        callback.base.bus.reply(callback.msg, callback.reply);
    }

    static final void success_aroundBody2(BaremetalPxeServerBase$15 callback) {
        // Adds the CompletionSingleCallAspect around-advice layer, using the same one-element
        // argument layout.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = callback;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(callback,
                new BaremetalPxeServerBase$15$AjcClosure1(args));
    }

    // actual body of fail(), reached through the aspect closures
    static final void fail_aroundBody4(BaremetalPxeServerBase$15 callback, ErrorCode errorCode) {
        // Requests the disconnected state change before replying, so the requester learns of the
        // failure only after that request has been made.
        callback.base.changeConnectionState(BaremetalPxeServerStatusEvent.disconnected);

        callback.reply.setError(errorCode);
        callback.base.bus.reply(callback.msg, callback.reply);
    }

    static final void fail_aroundBody6(BaremetalPxeServerBase$15 callback, ErrorCode errorCode) {
        // Wraps the failure path like success_aroundBody2, with the error code placed at index 1
        // of the argument array.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = callback;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(callback,
                new BaremetalPxeServerBase$15$AjcClosure5(args));
    }
}
