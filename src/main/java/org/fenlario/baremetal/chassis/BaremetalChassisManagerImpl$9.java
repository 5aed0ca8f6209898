/*
 * Finishes a chassis power-on request once the power-on call reports back. success() and fail()
 * each apply the thread-context advice, then pass through the async backup advice and then the
 * single-call advice before reaching their bodies. On success, the bare-metal instance on the
 * chassis is marked Starting and the API event is published. On failure, the error is set on the
 * event and the event is published. Either way, the same event object is sent.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.APIPowerOnBaremetalChassisEvent;
import org.fenlario.header.baremetal.chassis.APIPowerOnBaremetalChassisMsg;
import org.fenlario.header.baremetal.instance.BaremetalInstanceState;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$9 extends Completion {

    final BaremetalChassisManagerImpl manager;

    private final APIPowerOnBaremetalChassisMsg msg;

    private final APIPowerOnBaremetalChassisEvent evt;

    BaremetalChassisManagerImpl$9(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIPowerOnBaremetalChassisMsg msg, APIPowerOnBaremetalChassisEvent evt) 
{
        // The backup and backups are handed to Completion unchanged.
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
        // Applies the thread-context advice to the finished completion, only after all three
        // fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new BaremetalChassisManagerImpl$9$AjcClosure3(new Object[] { this }));
    }

    @Override
    public void fail(final ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new BaremetalChassisManagerImpl$9$AjcClosure7(new Object[] { this, errorCode }));
    }

    // Body of success(): marks the instance as starting and publishes the event
    static final void success_aroundBody0(BaremetalChassisManagerImpl$9 completion) {
        // The instance state update runs before the event goes out, so the two happen in that
        // order for any listener.
        completion.manager.updateBaremetalInstanceState(completion.msg.getChassisUuid(), BaremetalInstanceState.Starting);
        completion.manager.bus.publish(completion.evt);
    }

    // Wraps the body of success() in the single-call advice
    static final void success_aroundBody2(BaremetalChassisManagerImpl$9 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new BaremetalChassisManagerImpl$9$AjcClosure1(new Object[] {
            completion
        }));
    }

    // Body of fail(): publishes the event with the error
    static final void fail_aroundBody4(BaremetalChassisManagerImpl$9 completion, ErrorCode errorCode) {
        // The error code goes onto the event exactly as received, with no wrapping.
        completion.evt.setError(errorCode);
        completion.manager.bus.publish(completion.evt);
    }

    // Wraps the body of fail() in the single-call advice
    static final void fail_aroundBody6(BaremetalChassisManagerImpl$9 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new BaremetalChassisManagerImpl$9$AjcClosure5(new Object[] {
            completion, errorCode
        }));
    }

}
