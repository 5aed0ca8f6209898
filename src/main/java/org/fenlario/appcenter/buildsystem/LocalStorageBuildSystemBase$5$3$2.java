/*
 * Completion that closes the image-adding step of the build flow once the While loop over build
 * images has finished. It holds the flow trigger and the error list that every add-image step
 * receives. done passes the decision through AsyncBackupAspect's around advice, and
 * done_aroundBody0 then advances or fails the trigger.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class LocalStorageBuildSystemBase$5$3$2 extends WhileDoneCompletion {
    final LocalStorageBuildSystemBase$5$3 flow;
    /**
     * This is the same list instance given to each add-image callback, and done_aroundBody0 reads
     * it instead of the list passed to done.
     */
    private final ErrorCodeList errList;
    private final FlowTrigger trigger;

    LocalStorageBuildSystemBase$5$3$2(LocalStorageBuildSystemBase$5$3 flow, AsyncBackup asyncBackupToRunWhile, AsyncBackup[] tokensToDependOn, ErrorCodeList errorCodeList, FlowTrigger flowTrigger) {
        super(asyncBackupToRunWhile, tokensToDependOn);
        this.flow = flow;
        this.errList = errorCodeList;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        AddImageDoneApplyClosure ajcClosure1 = new AddImageDoneApplyClosure(new Object[]{this, errorCodeList});
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, ajcClosure1);
    }

    // the flow fails with the first collected error, if any
    static final void done_aroundBody0(LocalStorageBuildSystemBase$5$3$2 completion, ErrorCodeList errorCodeList) {
        // When no cause was recorded, the trigger moves on to the next flow step.
        if (completion.errList.getCauses().isEmpty()) {
            completion.trigger.next();
        } else {
            completion.trigger.fail((ErrorCode) completion.errList.getCauses().get(0));
        }
    }
}
