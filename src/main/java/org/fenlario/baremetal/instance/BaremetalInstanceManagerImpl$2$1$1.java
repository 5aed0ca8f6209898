/*
 * Receives the bus reply to the delete-instance-configs message and moves the workflow to its next
 * step. `run` sets the thread context, then hands itself and the reply to the AsyncBackup around
 * advice inside an AjcClosure1, which calls `run_aroundBody0`. The constructor registers the
 * callback with HasThreadContextAspect.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class BaremetalInstanceManagerImpl$2$1$1
extends CloudBusCallBack {
    final BaremetalInstanceManagerImpl$2$1 outer;
    private final FlowTrigger trigger;

    BaremetalInstanceManagerImpl$2$1$1(BaremetalInstanceManagerImpl$2$1 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger flowTrigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void run_aroundBody0(BaremetalInstanceManagerImpl$2$1$1 self, MessageReply reply) {
        // The reply is never checked, so a failed config deletion still advances the flow instead
        // of failing it.
        self.trigger.next();
    }

    // the body runs through the AsyncBackup around advice via the closure
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalInstanceManagerImpl$2$1$1$AjcClosure1(args));
    }
}
