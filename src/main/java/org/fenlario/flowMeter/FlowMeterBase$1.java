/*
 * Callback for the RefreshFlowMeterMsg sent during a flow meter update. When the reply arrives, it
 * copies any error onto the update event and publishes that event on the bus. The thread-context
 * aspect runs after construction and again before run. The reply handling itself runs inside
 * AsyncBackupAspect's around advice through FlowMeterBase$1$AjcClosure1.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.flowMeter.APIUpdateFlowMeterEvent;
import org.fenlario.header.message.MessageReply;

class FlowMeterBase$1 extends CloudBusCallBack {
    final FlowMeterBase base;
    private final APIUpdateFlowMeterEvent evt;

    FlowMeterBase$1(FlowMeterBase base, AsyncBackup backup, AsyncBackup[] backups, APIUpdateFlowMeterEvent evt) {
        super(backup, backups);
        this.base = base;
        this.evt = evt;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new FlowMeterBase$1$AjcClosure1(new Object[]{this, reply}));
    }

    /**
     * The event is published whether or not the reply succeeded, and only a failed reply adds its
     * error to it, so the API caller gets exactly one answer from this path.
     */
    static final void handleReply(FlowMeterBase$1 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            callback.evt.setError(reply.getError());
        }
        callback.base.bus.publish(callback.evt);
    }
}
