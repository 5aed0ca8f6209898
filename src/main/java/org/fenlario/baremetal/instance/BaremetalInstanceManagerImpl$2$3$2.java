/*
 * Bus callback that finishes the rollback of a `$2$3` flow step once the bus replies. `run` sets
 * the thread context, then hands itself and the reply to the AsyncBackup around advice inside an
 * AjcClosure1, which calls `run_aroundBody0`. The constructor registers the callback with
 * HasThreadContextAspect.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.message.MessageReply;

class BaremetalInstanceManagerImpl$2$3$2
extends CloudBusCallBack {
    final BaremetalInstanceManagerImpl$2$3 outer;
    /**
     * Despite its name, this holds a FlowRollback, not a FlowTrigger.
     */
    private final FlowRollback trigger;

    BaremetalInstanceManagerImpl$2$3$2(BaremetalInstanceManagerImpl$2$3 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowRollback flowRollback) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = flowRollback;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    static final void run_aroundBody0(BaremetalInstanceManagerImpl$2$3$2 self, MessageReply reply) {
        // The reply is not inspected, so rollback continues whether the reply reports success or
        // failure.
        self.trigger.rollback();
    }

    // the body runs through the AsyncBackup around advice via the closure
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect asyncBackupAspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = reply;
        asyncBackupAspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalInstanceManagerImpl$2$3$2$AjcClosure1(args));
    }
}
