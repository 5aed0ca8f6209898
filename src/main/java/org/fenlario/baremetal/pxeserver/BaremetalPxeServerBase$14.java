/*
 * Queued task that serves one DeleteBaremetalImageCacheMsg, whose sync signature embeds the cache
 * id, so deletes of the same cache share a signature. run() passes through the AsyncBackup advice
 * with AjcClosure3 into run_aroundBody2, and then through the LogSafe advice with AjcClosure1 into
 * run_aroundBody0. That body looks up the cache row and answers at once if the row is missing.
 * Otherwise it posts a DeleteBmImageCacheCmd to the deletecache URL with a
 * BaremetalPxeServerBase$14$1 callback, which finishes the reply and advances the chain.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheReply;
import org.fenlario.header.core.AsyncBackup;

class BaremetalPxeServerBase$14 extends ChainTask {
    final BaremetalPxeServerBase base;

    private final DeleteBaremetalImageCacheMsg msg;

    @Override
    public String getSyncSignature() {
        // For example, cache id 42 gives delete-baremetal-image-cache-42. getName returns the same
        // string.
        return String.format("delete-baremetal-image-cache-%s", msg.getCacheId());
    }

    @Override
    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BaremetalPxeServerBase$14$AjcClosure3(new Object[]{this, chain}));
    }

    @Override
    public String getName() {
        return getSyncSignature();
    }

    // original body of run()
    static final void run_aroundBody0(BaremetalPxeServerBase$14 task, SyncTaskChain chain) {
        // One reply object serves both the missing-row shortcut and the callback; it goes out
        // empty when nothing failed.
        final DeleteBaremetalImageCacheReply reply = new DeleteBaremetalImageCacheReply();
        BaremetalPxeServerCommands.DeleteBmImageCacheCmd cmd = new BaremetalPxeServerCommands.DeleteBmImageCacheCmd();
        BaremetalImageCacheVO cache = task.base.dbf.findById(task.msg.getCacheId(), BaremetalImageCacheVO.class);
        // A row that is gone, e.g. removed by an earlier delete of the same cache, leaves nothing to
        // delete: the caller is answered and the chain goes on.
        if (cache == null) {
            task.base.bus.reply(task.msg, reply);
            chain.next();
            return;
        }
        // The command identifies this server by its uuid, and takes the image uuid and install
        // path recorded in the cache row.
        cmd.uuid = task.base.self.getUuid();
        cmd.imageUuid = cache.getImageUuid();
        cmd.cacheInstallPath = cache.getInstallUrl();

        // The callback receives the cache row so it can delete it once the response reports
        // success. run returns without waiting for the response.
        task.base.restf.asyncJsonPost(task.base.buildUrl("/baremetal/pxeserver/deletecache"), cmd,
                new BaremetalPxeServerBase$14$1(task, reply, new AsyncBackup[0], reply, task.msg, chain, cache));
    }

    // wraps run() so that exceptions are logged
    static final void run_aroundBody2(BaremetalPxeServerBase$14 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new BaremetalPxeServerBase$14$AjcClosure1(new Object[]{task, chain}));
    }


    /**
     * The finally block makes the PassMaskWords advice run even if the thread-context advice
     * throws.
     */
    BaremetalPxeServerBase$14(BaremetalPxeServerBase base, AsyncBackup backup, AsyncBackup[] backups, DeleteBaremetalImageCacheMsg msg) {
        super(backup, backups);
        this.base = base;
        this.msg = msg;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }
}
