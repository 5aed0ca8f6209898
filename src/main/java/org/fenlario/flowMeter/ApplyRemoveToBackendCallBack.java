/*
 * Handles the reply to the refresh message sent by ApplyRemoveToBackendFlow and moves the workflow
 * on. A failed reply fails the trigger with the reply's error; a successful one calls next. run
 * sets the thread context, then gives the async-backup around advice a closure that calls
 * run_aroundBody0.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class ApplyRemoveToBackendCallBack extends CloudBusCallBack {
    final ApplyRemoveToBackendFlow owner;
    private final FlowTrigger trigger;

    ApplyRemoveToBackendCallBack(ApplyRemoveToBackendFlow owner, AsyncBackup asyncBackup, AsyncBackup[] asyncBackups, FlowTrigger trigger) {
        super(asyncBackup, asyncBackups);
        this.owner = owner;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new ApplyRemoveToBackendCallBackClosure1(new Object[]{this, reply}));
    }

    static final void run_aroundBody0(ApplyRemoveToBackendCallBack callBack, MessageReply reply) {
        // Each reply leads to exactly one of fail or next, so this step reports exactly one
        // outcome to the workflow.
        if (!reply.isSuccess()) {
            callBack.trigger.fail(reply.getError());
        } else {
            callBack.trigger.next();
        }
    }
}
