/*
 * Completion for a loop that refreshes flow meters. When done is called, it checks the error list
 * captured at construction. If that list has causes, it logs their count and sets the reply's
 * error to the first cause. It then replies to the refresh message. done passes a closure to the
 * async backup aspect's around advice and, unlike the handlers in this package, runs no
 * thread-context advice first.
 */
package org.fenlario.flowMeter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class FlowMeterManagerImpl$2 extends WhileDoneCompletion {
    FlowMeterManagerImpl$2(FlowMeterManagerImpl flowMeterManagerImpl, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodes, RefreshFlowMeterReply reply, RefreshFlowMeterMsg refreshFlowMeterMsg) {
        super(backup, backups);
        this.manager = flowMeterManagerImpl;
        this.errorCodes = errorCodes;
        this.reply = reply;
        this.msg = refreshFlowMeterMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    final FlowMeterManagerImpl manager;
    /**
     * The list supplied by the caller, which doneBody reads in place of the list passed to done.
     */
    private final ErrorCodeList errorCodes;
    private final RefreshFlowMeterReply reply;
    private final RefreshFlowMeterMsg msg;

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // the body runs inside the async backup aspect
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new FlowMeterManagerImpl$2$AjcClosure1(new Object[]{this, errorCodeList}));
    }

    static final void doneBody(FlowMeterManagerImpl$2 self, ErrorCodeList errorCodeList) {
        // Example: with three causes, the log ends in "3" and the reply carries the first cause.
        // With none, the reply goes out unchanged.
        if (!self.errorCodes.getCauses().isEmpty()) {
            FlowMeterManagerImpl.logger.error(String.format("failed to applied flowmeter on virtual router: %d", new Object[]{Integer.valueOf(self.errorCodes.getCauses().size())}));
            self.reply.setError((ErrorCode) self.errorCodes.getCauses().get(0));
        }
        // The reply is sent whether or not there were errors, once for each call to done.
        self.manager.bus.reply(self.msg, self.reply);
    }
}
