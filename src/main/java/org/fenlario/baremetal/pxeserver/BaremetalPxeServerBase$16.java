/*
 * Receives the JSON response to a create-DHCP-config call and answers the
 * CreateBaremetalDhcpConfigMsg that started it. fail and success both run SetThreadContextAspect
 * before-advice. Each then packs this callback and its argument into a two-element array and
 * passes it to AsyncBackupAspect around-advice inside a closure. AjcClosure1 leads to
 * fail_aroundBody0 and AjcClosure3 leads to success_aroundBody2. Each path sends exactly one reply
 * to the message.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalDhcpConfigMsg;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalDhcpConfigReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$16 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.CreateBmDhcpConfigRsp> {
    final BaremetalPxeServerBase base;
    /**
     * The caller supplies the reply; this callback adds an error to it only when the call fails or
     * reports failure.
     */
    private final CreateBaremetalDhcpConfigReply reply;
    private final CreateBaremetalDhcpConfigMsg msg;

    BaremetalPxeServerBase$16(BaremetalPxeServerBase base, AsyncBackup trigger, AsyncBackup[] hooks,
            CreateBaremetalDhcpConfigReply reply, CreateBaremetalDhcpConfigMsg msg) {
        super(trigger, hooks);
        this.base = base;
        this.reply = reply;
        this.msg = msg;
        // This runs after the fields are set, so the advice receives the completed callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // For example, args = {this, err} becomes the closure's state, and AjcClosure1 reads err
        // back from index 1.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = err;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this,
                new BaremetalPxeServerBase$16$AjcClosure1(args));
    }

    @Override
    public void success(BaremetalPxeServerCommands.CreateBmDhcpConfigRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = ret;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this,
                new BaremetalPxeServerBase$16$AjcClosure3(args));
    }

    /**
     * Returns the response type, which matches the class's generic parameter.
     */
    @Override
    public Class<BaremetalPxeServerCommands.CreateBmDhcpConfigRsp> getReturnClass() {
        return BaremetalPxeServerCommands.CreateBmDhcpConfigRsp.class;
    }

    // actual body of fail(), reached through the aspect closure
    static final void fail_aroundBody0(BaremetalPxeServerBase$16 callback, ErrorCode err) {
        // A transport-level failure is passed through unchanged as the reply's error.
        callback.reply.setError(err);
        callback.base.bus.reply(callback.msg, callback.reply);
    }

    // actual body of success(), reached through the aspect closure
    static final void success_aroundBody2(BaremetalPxeServerBase$16 callback,
            BaremetalPxeServerCommands.CreateBmDhcpConfigRsp ret) {
        // The remote side can answer without an error yet still report success=false; that case
        // becomes an operation error naming both the chassis UUID and the PXE server UUID.
        if (!ret.success) {
            callback.reply.setError(Platform.operr("failed to create dhcp config of chassis[uuid:%s] on pxeserver[uuid:%s]",
                    callback.msg.getChassisUuid(), callback.base.self.getUuid()));
        } else {
            BaremetalPxeServerBase.logger.info(String.format("successfully created dhcp config of chassis[uuid:%s] on" +
                    " baremetal pxeserver[uuid:%s]", callback.msg.getChassisUuid(), callback.base.self.getUuid()));
        }

        // Replies on both branches, so the sender always receives an answer whether or not the
        // config was created.
        callback.base.bus.reply(callback.msg, callback.reply);
    }
}
