/*
 * Handles the JSON answer to a delete-cache command posted by BaremetalPxeServerBase$14. fail()
 * and success() each run the thread-context advice, then give the AsyncBackup advice a closure
 * that calls fail_aroundBody0 or success_aroundBody2. Every branch sets the reply, sends it to the
 * sender of msg over the base's bus, and then calls chain.next(). Only a response whose success
 * flag is true changes local state. Such a response updates the server's capacity and removes the
 * cache row passed in by the task.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$14$1 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.DeleteBmImageCacheRsp> {

    final org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$14 task;

    private final DeleteBaremetalImageCacheReply reply;
    private final DeleteBaremetalImageCacheMsg msg;
    private final SyncTaskChain chain;
    /**
     * Row that the task loaded before posting the command; it is removed from the database only
     * after a successful response.
     */
    private final BaremetalImageCacheVO cache;

    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this,
                new BaremetalPxeServerBase$14$1$AjcClosure1(new Object[]{this, err}));
    }

    @Override
    public void success(BaremetalPxeServerCommands.DeleteBmImageCacheRsp ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this,
                new BaremetalPxeServerBase$14$1$AjcClosure3(new Object[]{this, ret}));
    }

    /**
     * Names DeleteBmImageCacheRsp as the response type that this callback expects in success().
     */
    public Class<BaremetalPxeServerCommands.DeleteBmImageCacheRsp> getReturnClass() {
        return BaremetalPxeServerCommands.DeleteBmImageCacheRsp.class;
    }

    // original body of fail()
    static final void fail_aroundBody0(BaremetalPxeServerBase$14$1 callback, ErrorCode err) {
        // On fail, the cache row and the capacity stay as they were, and only the error goes back
        // to the caller.
        callback.reply.setError(err);
        callback.task.base.bus.reply(callback.msg, callback.reply);
        callback.chain.next();
    }

    // original body of success()
    static final void success_aroundBody2(BaremetalPxeServerBase$14$1 callback, BaremetalPxeServerCommands.DeleteBmImageCacheRsp ret) {
        // A response can reach success() and still report success false. That case becomes an
        // error on the reply, and the row is kept.
        if (!ret.success) {
            callback.reply.setError(Platform.operr("%s", ret.error));
        } else {
            // Capacity is refreshed from the totals in the response before the row is removed.
            callback.task.base.updateCapacity(ret.totalCapacity, ret.availableCapacity);
            callback.task.base.dbf.remove(callback.cache);
        }

        // The reply is sent on both branches, and it carries no error when the delete succeeded.
        callback.task.base.bus.reply(callback.msg, callback.reply);
        callback.chain.next();
    }


    /**
     * The task passes its reply object as backup; cache is kept so that the success path can
     * remove the row.
     */
    BaremetalPxeServerBase$14$1(org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$14 outer, AsyncBackup backup, AsyncBackup[] backups, DeleteBaremetalImageCacheReply reply, DeleteBaremetalImageCacheMsg msg, SyncTaskChain chain, BaremetalImageCacheVO cache) {
        super(backup, backups);
        this.task = outer;
        this.reply = reply;
        this.msg = msg;
        this.chain = chain;
        this.cache = cache;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
