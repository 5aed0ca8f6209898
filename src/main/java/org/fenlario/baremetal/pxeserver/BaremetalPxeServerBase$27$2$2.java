/*
 * Final completion of the While batch in the space-making flow; it resumes the surrounding
 * workflow after the deletion steps finish. done routes through the async backup advice by way of
 * a closure. The body calls next on the stored trigger without looking at the error codes, so
 * failed deletions do not fail the flow.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class BaremetalPxeServerBase$27$2$2 extends WhileDoneCompletion {
    final BaremetalPxeServerBase$27$2 outer;
    /**
     * Trigger of the owning flow step, kept so the end of the batch can resume the workflow.
     */
    private final FlowTrigger trigger;

    BaremetalPxeServerBase$27$2$2(BaremetalPxeServerBase$27$2 outer, AsyncBackup asyncBackup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(asyncBackup, backups);
        this.outer = outer;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void done(ErrorCodeList errorCodeList) {
        // the completion runs inside the async backup advice
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCodeList;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new BaremetalPxeServerBase$27$2$2$AjcClosure1(args));
    }

    static final void done_aroundBody0(BaremetalPxeServerBase$27$2$2 completion, ErrorCodeList errorCodeList) {
        // The error code list is ignored, and the flow always continues.
        completion.trigger.next();
    }
}
