/*
 * Builds the workflow that caches an image on a PXE server. It registers four flows in order, then
 * a done handler that returns cacheInv and an error handler that fails the completion. The flows
 * share this object. cacheInv is how the record step hands the cache inventory to the download
 * step and to the done handler.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;

class BaremetalPxeServerBase$27 extends ShareFlow {
    /**
     * Starts as null. The record step's rollback checks it to decide whether a database row exists
     * to delete.
     */
    BaremetalImageCacheInventory cacheInv = null;
    final BaremetalPxeServerBase base;
    private final ReturnValueCompletion completion;
    private final DownloadBaremetalImageCacheMsg msg;

    BaremetalPxeServerBase$27(BaremetalPxeServerBase base, ReturnValueCompletion completion,
            DownloadBaremetalImageCacheMsg msg) {
        this.base = base;
        this.completion = completion;
        this.msg = msg;
    }

    public void setup() {
        flow(new BaremetalPxeServerBase$27$1(this, msg));
        flow(new BaremetalPxeServerBase$27$2(this, msg));
        flow(new BaremetalPxeServerBase$27$3(this, msg));
        // This flow reads the cacheInv that the previous flow sets, so it is added after that
        // flow.
        flow(new BaremetalPxeServerBase$27$4(this, msg));

        done(new BaremetalPxeServerBase$27$5(this, completion, new AsyncBackup[0], completion));

        error(new BaremetalPxeServerBase$27$6(this, completion, new AsyncBackup[0], completion));
    }
}
