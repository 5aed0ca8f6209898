package org.fenlario.baremetal.instance;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceMsg;
import org.fenlario.header.baremetal.instance.DestroyBaremetalInstanceReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Completion of the destroy task: it replies to the message, with the error on failure, and then
 * releases the sync chain on both paths.
 */
class BaremetalInstanceBase$3$1 extends Completion {
    final BaremetalInstanceBase$3 task;
    private final DestroyBaremetalInstanceMsg msg;
    private final DestroyBaremetalInstanceReply reply;
    private final SyncTaskChain chain;

    BaremetalInstanceBase$3$1(BaremetalInstanceBase$3 task, AsyncBackup backup, AsyncBackup[] backups,
                              DestroyBaremetalInstanceMsg msg, DestroyBaremetalInstanceReply reply, SyncTaskChain chain) {
        super(backup, backups);
        this.task = task;
        this.msg = msg;
        this.reply = reply;
        this.chain = chain;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // restores the thread context, then runs success_aroundBody2 under the async backup aspect
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new BaremetalInstanceBase$3$1$AjcClosure3(new Object[]{this}));
    }

    // restores the thread context, then runs fail_aroundBody6 under the async backup aspect
    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new BaremetalInstanceBase$3$1$AjcClosure7(new Object[]{this, errorCode}));
    }

    static final void success_aroundBody0(BaremetalInstanceBase$3$1 completion) {
        completion.task.base.bus.reply(completion.msg, completion.reply);
        completion.chain.next();
    }

    // guards the success body so the completion is called only once
    static final void success_aroundBody2(BaremetalInstanceBase$3$1 completion) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
                new BaremetalInstanceBase$3$1$AjcClosure1(new Object[]{completion}));
    }

    static final void fail_aroundBody4(BaremetalInstanceBase$3$1 completion, ErrorCode errorCode) {
        completion.reply.setError(errorCode);
        completion.task.base.bus.reply(completion.msg, completion.reply);
        completion.chain.next();
    }

    // guards the fail body so the completion is called only once
    static final void fail_aroundBody6(BaremetalInstanceBase$3$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
                new BaremetalInstanceBase$3$1$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
