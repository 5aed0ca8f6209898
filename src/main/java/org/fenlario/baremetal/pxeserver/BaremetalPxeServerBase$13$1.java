/*
 * Callback for one image-cache download request. It takes the result of the asynchronous download
 * started by the task in BaremetalPxeServerBase$13 and writes it into the prepared reply. It sends
 * that reply to the sender of msg over the base's bus and then calls chain.next(). success() and
 * fail() each first run the thread-context advice, then pass a closure to the AsyncBackup advice.
 * The static aroundBody methods hold the steps that finally run. reply, msg and chain come from
 * the task that built this object.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalPxeServerBase$13$1 extends ReturnValueCompletion<BaremetalImageCacheInventory> {

    /**
     * The enclosing task, whose base field gives access to the bus that the reply is sent on.
     */
    final org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$13 task;

    /**
     * The task creates this reply empty; the callback fills it with either the inventory or the
     * error before it is sent.
     */
    private final DownloadBaremetalImageCacheReply reply;
    private final DownloadBaremetalImageCacheMsg msg;
    private final SyncTaskChain chain;

    @Override
    public void success(BaremetalImageCacheInventory returnValue) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new BaremetalPxeServerBase$13$1$AjcClosure3(new Object[]{this, returnValue}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new BaremetalPxeServerBase$13$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    // original body of success()
    static final void success_aroundBody0(BaremetalPxeServerBase$13$1 callback, BaremetalImageCacheInventory returnValue) {
        // The inventory is set before bus.reply so that the reply the caller receives carries it.
        callback.reply.setInventory(returnValue);
        callback.task.base.bus.reply(callback.msg, callback.reply);
        // Both paths end with chain.next(), and only after the reply has been sent.
        callback.chain.next();
    }

    // guards success() against being called more than once
    static final void success_aroundBody2(BaremetalPxeServerBase$13$1 callback, BaremetalImageCacheInventory returnValue) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(callback,
                new BaremetalPxeServerBase$13$1$AjcClosure1(new Object[]{callback, returnValue}));
    }

    // original body of fail()
    static final void fail_aroundBody4(BaremetalPxeServerBase$13$1 callback, ErrorCode errorCode) {
        // This follows the success path but sets the error in place of the inventory; the same
        // reply and chain.next() follow.
        callback.reply.setError(errorCode);
        callback.task.base.bus.reply(callback.msg, callback.reply);
        callback.chain.next();
    }

    // guards fail() against being called more than once
    static final void fail_aroundBody6(BaremetalPxeServerBase$13$1 callback, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(callback,
                new BaremetalPxeServerBase$13$1$AjcClosure5(new Object[]{callback, errorCode}));
    }

    /**
     * backup and backups go to ReturnValueCompletion. The task passes its chain as backup and an
     * empty array as backups.
     */
    BaremetalPxeServerBase$13$1(org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$13 outer, AsyncBackup backup, AsyncBackup[] backups, DownloadBaremetalImageCacheReply reply, DownloadBaremetalImageCacheMsg msg, SyncTaskChain chain) {
        super(backup, backups);
        this.task = outer;
        this.reply = reply;
        this.msg = msg;
        this.chain = chain;
        // The thread-context advice runs only after every field has been assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
