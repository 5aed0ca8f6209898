/*
 * Bus callback for deleting a flow collector. When a reply arrives, a failed reply's error is put
 * on the delete event, and the event is then published on the manager's bus. run first runs the
 * thread-context aspect's before advice, then passes a closure holding this callback and the reply
 * to the async backup aspect's around advice.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APIDeleteFlowCollectorEvent;
import org.fenlario.header.message.MessageReply;

class FlowMeterManagerImpl$7 extends CloudBusCallBack {
    FlowMeterManagerImpl$7(FlowMeterManagerImpl flowMeterManagerImpl, AsyncBackup backup, AsyncBackup[] backups, APIDeleteFlowCollectorEvent event) {
        super(backup, backups);
        this.manager = flowMeterManagerImpl;
        this.evt = event;
        // The after advice runs last, once manager and evt are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final FlowMeterManagerImpl manager;
    private final APIDeleteFlowCollectorEvent evt;

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the body runs inside the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new FlowMeterManagerImpl$7$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody(FlowMeterManagerImpl$7 self, MessageReply reply) {
        // Only a failed reply changes the event. A success leaves its error unset.
        if (!reply.isSuccess()) {
            self.evt.setError(reply.getError());
        }
        // The event is published whether the deletion succeeded or failed.
        self.manager.bus.publish(self.evt);
    }
}
