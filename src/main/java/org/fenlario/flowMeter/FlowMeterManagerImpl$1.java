/*
 * Completion for applying a flowmeter to one virtual router: either outcome logs the router uuid
 * and calls whileCompletion.done(), and a failure also adds its ErrorCode to the shared
 * ErrorCodeList. Each public entry runs in layers: the SetThreadContextAspect before-advice, then
 * AsyncBackupAspect around-advice holding a closure that calls successAspect or failAspect, which
 * wrap successBody or failBody in CompletionSingleCallAspect around-advice. The closures carry the
 * completion at index 0 and the error code at index 1.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class FlowMeterManagerImpl$1 extends Completion {
    final FlowMeterManagerImpl flowMeterManager;
    private final String uuid;
    /**
     * done() is called on success and on failure alike; the two outcomes are told apart only
     * through errorCodes.
     */
    private final WhileCompletion whileCompletion;
    private final ErrorCodeList errorCodes;

    FlowMeterManagerImpl$1(FlowMeterManagerImpl flowMeterManager, AsyncBackup backup, AsyncBackup[] backups, String uuid, WhileCompletion whileCompletion, ErrorCodeList errorCodes) {
        super(backup, backups);
        this.flowMeterManager = flowMeterManager;
        this.uuid = uuid;
        this.whileCompletion = whileCompletion;
        this.errorCodes = errorCodes;
        // HasThreadContextAspect after-advice on the finished instance; it runs as the last step,
        // so every field is already set when the advice receives this.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new FlowMeterManagerImpl$1$AjcClosure3(new Object[]{this}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new FlowMeterManagerImpl$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void successBody(FlowMeterManagerImpl$1 completion) {
        FlowMeterManagerImpl.logger.debug(String.format("successfully applied flowmeter on virtual router[uuid:%s]", completion.uuid));
        completion.whileCompletion.done();
    }

    // runs successBody through the single-call guard
    static final void successAspect(FlowMeterManagerImpl$1 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new FlowMeterManagerImpl$1$AjcClosure1(new Object[]{completion}));
    }

    static final void failBody(FlowMeterManagerImpl$1 completion, ErrorCode errorCode) {
        FlowMeterManagerImpl.logger.error(String.format("failed to applied flowmeter on virtual router[uuid:%s]", completion.uuid));
        // The error is only collected, not rethrown, and it is added to the causes list before
        // done() is called, so it is already recorded at that point.
        completion.errorCodes.getCauses().add(errorCode);
        completion.whileCompletion.done();
    }

    // runs failBody through the single-call guard
    static final void failAspect(FlowMeterManagerImpl$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new FlowMeterManagerImpl$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
