/*
 * Completion callback for a chassis power-off request. On success it sets the chassis's bare-metal
 * instance state to Stopped and publishes the API event. On failure it puts the error code on the
 * same event and publishes it. Both entry points first run SetThreadContextAspect before-advice,
 * then hand a closure holding this object (and, for fail, the error code) to AsyncBackupAspect
 * around-advice. success_aroundBody0 and fail_aroundBody4 hold the actual work, while
 * success_aroundBody2 and fail_aroundBody6 add a CompletionSingleCallAspect around-advice layer.
 * The manager, request and event are set once in the constructor and used by every path.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIPowerOffBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIPowerOffBaremetalChassisMsg;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$10 extends Completion {
    final /* synthetic */ BaremetalChassisManagerImpl manager;
    private final /* synthetic */ APIPowerOffBaremetalChassisMsg msg;
    private final /* synthetic */ APIPowerOffBaremetalChassisEvent evt;

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this completion; the array is the only state handed to the closure.
        Object[] args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalChassisManagerImpl$10$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        // Slot 1 carries the error code next to the completion in slot 0.
        args[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalChassisManagerImpl$10$AjcClosure7(args));
    }

    static final void success_aroundBody0(BaremetalChassisManagerImpl$10 completion) {
        // The instance state is written as Stopped before the event is published, so the change is
        // already in place when the event goes out. The chassis UUID from the request is the key
        // for the update.
        completion.manager.updateBaremetalInstanceState(completion.msg.getChassisUuid(), BaremetalInstanceState.Stopped);
        completion.manager.bus.publish(completion.evt);
    }

    static final void success_aroundBody2(BaremetalChassisManagerImpl$10 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new BaremetalChassisManagerImpl$10$AjcClosure1(args));
    }

    static final void fail_aroundBody4(BaremetalChassisManagerImpl$10 completion, ErrorCode errorCode) {
        // The failure path leaves the instance state unchanged and reports only through the
        // event's error field. The same event object is published on both paths.
        completion.evt.setError(errorCode);
        completion.manager.bus.publish(completion.evt);
    }

    static final void fail_aroundBody6(BaremetalChassisManagerImpl$10 completion, ErrorCode code) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = code;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new BaremetalChassisManagerImpl$10$AjcClosure5(args));
    }

    /**
     * backup and backups go to the Completion superclass; outer, msg and evt are kept for the
     * static bodies, which reach them through the completion argument.
     */
    BaremetalChassisManagerImpl$10(BaremetalChassisManagerImpl outer, AsyncBackup backup, AsyncBackup[] backups, APIPowerOffBaremetalChassisMsg msg, APIPowerOffBaremetalChassisEvent evt) {
        super(backup, backups);
        this.manager = outer;
        this.msg = msg;
        this.evt = evt;
        // This after-advice runs only once every field is assigned, so it sees a fully set up
        // completion.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
}
