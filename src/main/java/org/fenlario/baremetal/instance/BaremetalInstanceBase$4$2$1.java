/*
 * Callback for the reply to an image cache download on a PXE server. On success it casts the
 * reply, stores the returned cache inventory in the parent's cache field and advances the flow. On
 * failure it fails the flow with the reply's error. The handling runs inside the thread-context
 * and async backup advices through AjcClosure1.
 */
package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class BaremetalInstanceBase$4$2$1 extends CloudBusCallBack {
    final BaremetalInstanceBase$4$2 flow;
    private final FlowTrigger trigger;

    BaremetalInstanceBase$4$2$1(BaremetalInstanceBase$4$2 flow,
                                AsyncBackup backup, AsyncBackup[] backups, FlowTrigger trigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = trigger;
        // Runs after the fields are assigned, so the thread-context advice sees a fully built
        // callback.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the reply handling runs wrapped by the thread context and async backup aspects
    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new BaremetalInstanceBase$4$2$1$AjcClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(BaremetalInstanceBase$4$2$1 callback, MessageReply reply) {
        if (reply.isSuccess()) {
            DownloadBaremetalImageCacheReply rly = reply.castReply();
            // The cache is stored before next is called, so whatever runs after the trigger
            // advances already sees it.
            callback.flow.parent.cache = rly.getInventory();
            callback.trigger.next();
        } else {
            callback.trigger.fail(reply.getError());
        }
    }
}
