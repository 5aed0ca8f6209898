/*
 * Callback for the reply to the PXE config deletion sent during rollback of the config creation
 * flow. Whatever the reply says, it clears the PXE server uuid on the instance, saves and
 * refreshes the instance, and then continues the rollback. After rollback the instance is
 * therefore no longer tied to the allocated server. The handling runs inside the thread-context
 * and async backup advices.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.message.MessageReply;

class BaremetalInstanceBase$4$3$2 extends CloudBusCallBack {
    final BaremetalInstanceBase$4$3 flow;
    private final FlowRollback trigger;

    BaremetalInstanceBase$4$3$2(BaremetalInstanceBase$4$3 flow,
                                AsyncBackup backup, AsyncBackup[] backups, FlowRollback trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the reply handling runs wrapped by the thread context and async backup aspects
    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalInstanceBase$4$3$2$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BaremetalInstanceBase$4$3$2 callback, MessageReply reply) {
        callback.flow.parent.base.self.setPxeServerUuid(null);
        // Refreshing into self keeps the shared copy consistent before the rollback moves on to
        // earlier flows.
        callback.flow.parent.base.self = callback.flow.parent.base.dbf.updateAndRefresh(
                callback.flow.parent.base.self);
        callback.trigger.rollback();
    }
}
