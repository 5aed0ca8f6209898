/*
 * Queued task that serves one DownloadBaremetalImageCacheMsg. Its sync signature embeds the image
 * uuid, so tasks for the same image share a signature. run() passes through the AsyncBackup advice
 * with AjcClosure3, which calls run_aroundBody2. That method enters the LogSafe advice with
 * AjcClosure1, which calls run_aroundBody0. There an empty reply is built, and the message is
 * handed to BaremetalPxeServerBase.access$3 together with a BaremetalPxeServerBase$13$1 callback
 * that answers the caller and advances the chain.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheReply;
import org.fenlario.header.core.AsyncBackup;

class BaremetalPxeServerBase$13 extends ChainTask {
    final BaremetalPxeServerBase base;

    private final DownloadBaremetalImageCacheMsg msg;

    /**
     * For example, image uuid abc gives download-baremetal-image-cache-for-image-abc. getName
     * returns the same string.
     */
    public String getSyncSignature() {
        return String.format("download-baremetal-image-cache-for-image-%s", msg.getImageUuid());
    }

    public void run(SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
                new BaremetalPxeServerBase$13$AjcClosure3(new Object[]{this, chain}));
    }

    public String getName() {
        return getSyncSignature();
    }

    // original body of run()
    static final void run_aroundBody0(BaremetalPxeServerBase$13 task, SyncTaskChain chain) {
        // The reply is only created here; the callback fills it, sends it and calls chain.next(),
        // so this method returns without waiting for the download.
        DownloadBaremetalImageCacheReply reply = new DownloadBaremetalImageCacheReply();
        BaremetalPxeServerBase.access$3(task.base, task.msg,
                new BaremetalPxeServerBase$13$1(task, chain, new AsyncBackup[0], reply, task.msg, chain));
    }

    // wraps run() so that exceptions are logged
    static final void run_aroundBody2(BaremetalPxeServerBase$13 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
                new BaremetalPxeServerBase$13$AjcClosure1(new Object[]{task, chain}));
    }


    /**
     * The finally block makes the PassMaskWords advice run even if the thread-context advice
     * throws.
     */
    BaremetalPxeServerBase$13(BaremetalPxeServerBase base, AsyncBackup backup, AsyncBackup[] backups, DownloadBaremetalImageCacheMsg msg) {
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
