/*
 * Final completion of the image-upload loop: when the While finishes, it turns the shared error
 * list into the step's outcome. The flow moves on when no image failed and fails otherwise.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LocalStorageBuildSystemBase$11$3$2 extends WhileDoneCompletion {
    final LocalStorageBuildSystemBase$11$3 step;
    /**
     * The list filled by each AddImageMsg callback; the ErrorCodeList handed to done is not
     * consulted.
     */
    private final ErrorCodeList errList;
    private final FlowTrigger trigger;

    LocalStorageBuildSystemBase$11$3$2(LocalStorageBuildSystemBase$11$3 step, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodeList, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.step = step;
        this.errList = errorCodeList;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$3$2$AjcClosure1(new Object[]{this, errorCodeList});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, ajc$aroundClosure);
    }

    static final void done_aroundBody0(LocalStorageBuildSystemBase$11$3$2 temp, ErrorCodeList errorCodeList) {
        if (temp.errList.getCauses().isEmpty()) {
            temp.trigger.next();
        } else {
            // Only the first cause is reported; for example, if two images failed, the flow fails
            // with whichever error was appended first.
            temp.trigger.fail((ErrorCode) temp.errList.getCauses().get(0));
        }
    }
}
