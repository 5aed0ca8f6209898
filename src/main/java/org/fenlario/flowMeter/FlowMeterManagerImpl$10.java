/*
 * Completion that answers an APIGetVRouterFlowCounterMsg once the FlowCounter list is fetched:
 * success stores the list in the prepared reply, failure stores the error, and both send that
 * reply for msg over the manager's bus. Calls pass through the same layers as the other
 * completions here: SetThreadContextAspect before-advice, AsyncBackupAspect around-advice with a
 * closure that reaches successAspect or failAspect, then CompletionSingleCallAspect around-advice
 * that proceeds to successBody or failBody.
 */
package org.fenlario.flowMeter;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.flowMeter.APIGetVRouterFlowCounterMsg;
import org.fenlario.header.flowMeter.APIGetVRouterFlowCounterReply;
import org.fenlario.header.flowMeter.FlowCounter;

class FlowMeterManagerImpl$10 extends ReturnValueCompletion<List<FlowCounter>> {
    final FlowMeterManagerImpl flowMeterManager;
    /**
     * Created by the caller and filled in here; the same object is sent on either path, and this
     * class sets counters on one path and an error on the other, never both.
     */
    private final APIGetVRouterFlowCounterReply reply;
    private final APIGetVRouterFlowCounterMsg msg;

    FlowMeterManagerImpl$10(FlowMeterManagerImpl flowMeterManager, AsyncBackup backup, AsyncBackup[] backups, APIGetVRouterFlowCounterReply reply, APIGetVRouterFlowCounterMsg msg) {
        super(backup, backups);
        this.flowMeterManager = flowMeterManager;
        this.reply = reply;
        this.msg = msg;
        // HasThreadContextAspect after-advice runs as the last constructor step, once reply and
        // msg are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<FlowCounter> list) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new FlowMeterManagerImpl$10$AjcClosure3(new Object[]{this, list}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new FlowMeterManagerImpl$10$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void successBody(FlowMeterManagerImpl$10 completion, List list) {
        // An empty list still produces a normal reply, just one with no counters.
        completion.reply.setCounters(list);
        completion.flowMeterManager.bus.reply(completion.msg, completion.reply);
    }

    // runs successBody through the single-call guard
    static final void successAspect(FlowMeterManagerImpl$10 completion, List list) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new FlowMeterManagerImpl$10$AjcClosure1(new Object[]{completion, list}));
    }

    static final void failBody(FlowMeterManagerImpl$10 completion, ErrorCode errorCode) {
        // Errors go back to the caller inside the reply rather than as an exception thrown from
        // this method.
        completion.reply.setError(errorCode);
        completion.flowMeterManager.bus.reply(completion.msg, completion.reply);
    }

    // runs failBody through the single-call guard
    static final void failAspect(FlowMeterManagerImpl$10 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new FlowMeterManagerImpl$10$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
