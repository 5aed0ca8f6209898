/*
 * Receives the bus reply to the delete-NoVNC-proxy message and passes its outcome on to the
 * workflow. `run` sets the thread context, then gives itself and the reply to the AsyncBackup
 * around advice inside an AjcClosure1, which calls `run_aroundBody0`. The constructor registers
 * the callback with HasThreadContextAspect.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class BaremetalInstanceManagerImpl$2$2$1
extends CloudBusCallBack {
    final BaremetalInstanceManagerImpl$2$2 outer;
    private final FlowTrigger trigger;

    BaremetalInstanceManagerImpl$2$2$1(BaremetalInstanceManagerImpl$2$2 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger flowTrigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void run_aroundBody0(BaremetalInstanceManagerImpl$2$2$1 self, MessageReply reply) {
        // Unlike the config-deletion callback, this one checks the reply. Success moves to the
        // next step, while a failure fails the trigger with the reply's own error, so the flow
        // does not move on.
        if (reply.isSuccess()) {
            self.trigger.next();
        } else {
            self.trigger.fail(reply.getError());
        }
    }

    // the body runs through the AsyncBackup around advice via the closure
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalInstanceManagerImpl$2$2$1$AjcClosure1(args));
    }
}
