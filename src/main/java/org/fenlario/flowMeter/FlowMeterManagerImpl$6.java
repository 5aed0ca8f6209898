/*
 * Bus callback that ends a flow-collector creation. On each reply, a failure's error is set on the
 * event. The event is then published on the manager's bus either way. run applies the
 * thread-context aspect's before advice, then passes a closure holding this callback and the reply
 * to the async backup aspect's around advice.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APICreateFlowCollectorEvent;
import org.fenlario.header.message.MessageReply;

class FlowMeterManagerImpl$6 extends CloudBusCallBack {
    FlowMeterManagerImpl$6(FlowMeterManagerImpl flowMeterManagerImpl, AsyncBackup backup, AsyncBackup[] backups, APICreateFlowCollectorEvent event) {
        super(backup, backups);
        this.manager = flowMeterManagerImpl;
        this.evt = event;
        // The after advice sees the callback only after both fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final FlowMeterManagerImpl manager;
    private final APICreateFlowCollectorEvent evt;

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the body runs inside the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new FlowMeterManagerImpl$6$AjcClosure1(new Object[]{this, reply}));
    }

    static final void runBody(FlowMeterManagerImpl$6 self, MessageReply reply) {
        // The reply's error is copied only for a failed reply. A success publishes the event
        // unchanged.
        if (!reply.isSuccess()) {
            self.evt.setError(reply.getError());
        }
        // Publishing happens on every path, so the caller always receives the event.
        self.manager.bus.publish(self.evt);
    }
}
