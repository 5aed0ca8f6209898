/*
 * Receives the agent's answer to the ping command posted by ping(). fail and success each set the
 * thread context, then give the async-backup aspect a closure that holds this callback and its
 * argument. The bodies settle the completion that ping handed in. A transport error fails it
 * unchanged. An answer with success false fails it with an operation error naming the server uuid
 * and the agent's error text. Any other answer succeeds it.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

/**
 * Callback for the ping REST call to the PXE server: it completes the ping completion, which
 * answers the ping message.
 */
class BaremetalPxeServerBase$19 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.PingRsp> {
    /**
     * The server object; its self supplies the uuid for the failure message.
     */
    final BaremetalPxeServerBase base;
    private final Completion completion;

    BaremetalPxeServerBase$19(BaremetalPxeServerBase base, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.base = base;
        this.completion = completion;
        // The thread-context aspect runs after base and completion are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this,
                new BaremetalPxeServerBase$19$AjcClosure1(new Object[]{this, err}));
    }

    @Override
    public void success(BaremetalPxeServerCommands.PingRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this,
                new BaremetalPxeServerBase$19$AjcClosure3(new Object[]{this, ret}));
    }

    @Override
    public Class<BaremetalPxeServerCommands.PingRsp> getReturnClass() {
        return BaremetalPxeServerCommands.PingRsp.class;
    }

    /**
     * An agent that cannot be reached fails the ping with the transport error.
     */
    static final void fail_aroundBody0(BaremetalPxeServerBase$19 callback, ErrorCode err) {
        callback.completion.fail(err);
    }

    /**
     * An agent that answers but reports failure fails the ping with its error text.
     */
    static final void success_aroundBody2(BaremetalPxeServerBase$19 callback, BaremetalPxeServerCommands.PingRsp ret) {
        // For example, an answer with success false and error "disk full" fails the completion
        // with "failed to ping baremetal pxeserver[uuid:<uuid>], because disk full".
        if (!ret.success) {
            callback.completion.fail(Platform.operr("failed to ping baremetal pxeserver[uuid:%s], because %s",
                    callback.base.self.getUuid(), ret.error));
            // Returning here keeps success() from also being called, so the completion is settled
            // only once.
            return;
        }
        callback.completion.success();
    }
}
