/*
 * Completion that ends the image-deletion loop and decides the step's outcome. done runs doneBody
 * under AsyncBackupAspect's around advice. doneBody reads the ErrorCodeList this object was built
 * with, which the per-image callbacks in DeleteImagesFlow fill.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class DeleteImagesDone extends WhileDoneCompletion {
    private final ErrorCodeList errList;
    private final FlowTrigger trigger;

    DeleteImagesDone(AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errList, FlowTrigger trigger) {
        super(backup, backups);
        this.errList = errList;
        this.trigger = trigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCodeList;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new DeleteImagesDoneClosure1(os));
    }

    static final void doneBody(DeleteImagesDone done, ErrorCodeList errorCodeList) {
        // Only the first collected cause fails the flow. For example, if two images fail,
        // trigger.fail gets the cause added first and the second is not reported. An empty list
        // moves to the next flow.
        if (!done.errList.getCauses().isEmpty()) {
            done.trigger.fail(done.errList.getCauses().get(0));
            return;
        }
        done.trigger.next();
    }
}
