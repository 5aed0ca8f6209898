/*
 * Receives the outcome of a batch chassis creation and answers the batch request with it. success
 * and fail each apply a thread-context before advice and then pass a closure through the
 * AsyncBackup around advice. That closure reaches success_aroundBody2 or fail_aroundBody6, which
 * wraps another closure in the CompletionSingleCall around advice, and that one runs the body that
 * fills the reply. The reply and message fields serve both paths, so whichever body runs decides
 * what the requester receives.
 */
package org.fenlario.baremetal.chassis;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.BatchCreateBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.BatchCreateBaremetalChassisReply;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisResult;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$21 extends ReturnValueCompletion<List<CreateBaremetalChassisResult>> {
    final BaremetalChassisManagerImpl manager;
    /**
     * The same reply object serves both outcomes: success stores the results list on it, fail
     * stores the error code.
     */
    private final BatchCreateBaremetalChassisReply reply;
    private final BatchCreateBaremetalChassisMsg msg;

    BaremetalChassisManagerImpl$21(BaremetalChassisManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, BatchCreateBaremetalChassisReply batchReply, BatchCreateBaremetalChassisMsg batchMsg) {
        super(backup, backups);
        manager = impl;
        reply = batchReply;
        msg = batchMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<CreateBaremetalChassisResult> results) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // advice chain: AsyncBackup -> CompletionSingleCall -> success_aroundBody0
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // The closures read slot 1 as the argument, so the results list must sit at index 1.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = results;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new BaremetalChassisManagerImpl$21$AjcClosure3(os));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // advice chain: AsyncBackup -> CompletionSingleCall -> fail_aroundBody4
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 holds the error code that fail_aroundBody4 finally receives through the closures.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new BaremetalChassisManagerImpl$21$AjcClosure7(os));
    }

    static final void success_aroundBody0(BaremetalChassisManagerImpl$21 self, List results) {
        // Results go onto the reply before the bus send, so the requester sees the list set here;
        // an empty list is passed on as given.
        self.reply.setResults(results);
        self.manager.bus.reply(self.msg, self.reply);
    }

    static final void success_aroundBody2(BaremetalChassisManagerImpl$21 self, List results) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = results;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self,
                new BaremetalChassisManagerImpl$21$AjcClosure1(os));
    }

    static final void fail_aroundBody4(BaremetalChassisManagerImpl$21 self, ErrorCode errorCode) {
        // Only the error is set on the reply here; no results list is attached on this path.
        self.reply.setError(errorCode);
        self.manager.bus.reply(self.msg, self.reply);
    }

    static final void fail_aroundBody6(BaremetalChassisManagerImpl$21 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = self;
        os[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self,
                new BaremetalChassisManagerImpl$21$AjcClosure5(os));
    }
}
