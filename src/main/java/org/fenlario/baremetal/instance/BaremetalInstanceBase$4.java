/*
 * Start flow for a bare-metal instance. setup registers four steps, ending with the PXE power-on
 * step, plus a done handler that calls the caller's completion.success and an error handler that
 * calls its fail with the step's error code. base, msg and completion are shared with those inner
 * steps and handlers.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;

class BaremetalInstanceBase$4 extends ShareFlow {
    final BaremetalInstanceBase base;
    private final Completion completion;
    private final StartBaremetalInstanceMsg msg;
    BaremetalPxeServerVO pxeServer;
    BaremetalImageCacheInventory cache;

    BaremetalInstanceBase$4(BaremetalInstanceBase base, Completion completion, StartBaremetalInstanceMsg msg) {
        this.base = base;
        this.completion = completion;
        this.msg = msg;
    }

    @Override
    public void setup() {
        flow(new BaremetalInstanceBase$4$1(this));

        flow(new BaremetalInstanceBase$4$2(this));

        flow(new BaremetalInstanceBase$4$3(this));

        // Only this step receives the start message, from which it reads the reboot flag.
        flow(new BaremetalInstanceBase$4$4(this, msg));

        // The caller's completion is passed twice, as the handler's backup and as the completion
        // it reports to; the error handler below is built the same way.
        done(new BaremetalInstanceBase$4$5(this, completion, new AsyncBackup[0], completion));

        error(new BaremetalInstanceBase$4$6(this, completion, new AsyncBackup[0], completion));
    }
}
