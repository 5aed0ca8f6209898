/*
 * Receives the reply to the terminal proxy deletion message and moves the owning flow to its next
 * step. Construction registers the callback with HasThreadContextAspect once owner and trigger are
 * set. When the reply arrives, run sets the thread context first. It then passes
 * AsyncBackupAspect's around advice a closure holding this callback and the reply, and that advice
 * reaches runBody via DeleteTerminalProxyCallBack$Closure.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class DeleteTerminalProxyCallBack extends CloudBusCallBack {
    final DeleteTerminalProxyFlow owner;
    private final FlowTrigger trigger;

    DeleteTerminalProxyCallBack(DeleteTerminalProxyFlow owner, AsyncBackup asyncBackup, AsyncBackup[] otherBackups, FlowTrigger trigger) {
        super(asyncBackup, otherBackups);
        this.owner = owner;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(final MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this callback and slot 1 the reply, and the closure relies on the reply
        // being in slot 1.
        Object[] state = new Object[2];
        state[0] = this;
        state[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new org.fenlario.baremetal.instance.DeleteTerminalProxyCallBack$Closure(state));
    }
           // the reply is ignored, the flow always goes on
           static final void runBody (org.fenlario.baremetal.instance.DeleteTerminalProxyCallBack callBack, org.fenlario.header.message.MessageReply reply) {callBack.trigger.next();}
}
