/*
 * Handles the bus reply for one cache-deletion message sent by the space-making flow, and marks
 * that message's step in the While batch as done. run applies the thread context advice first,
 * then hands the body to the async backup advice through a closure. The body only calls done on
 * the stored completion, so the batch moves on whatever the reply holds.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

class BaremetalPxeServerBase$27$2$1 extends CloudBusCallBack {
    final BaremetalPxeServerBase$27$2 outer;
    /**
     * Step completion of the While batch; calling done on it counts this message as finished.
     */
    private final WhileCompletion comp;

    BaremetalPxeServerBase$27$2$1(BaremetalPxeServerBase$27$2 outer, AsyncBackup asyncBackup, AsyncBackup[] backups, WhileCompletion completion) {
        super(asyncBackup, backups);
        this.outer = outer;
        this.comp = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        // Thread context is set before the async backup advice wraps the body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the reply handler runs inside the async backup advice
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalPxeServerBase$27$2$1$AjcClosure1(args));
    }

    static final void run_aroundBody0(BaremetalPxeServerBase$27$2$1 callback, MessageReply reply) {
        // The reply is not inspected, so a failed deletion also completes its step.
        callback.comp.done();
    }
}
