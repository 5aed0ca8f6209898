/*
 * A chain task that answers an APICheckBuildAppParametersMsg. It loads the BuildApplicationVO with
 * the message's uuid, fills the prepared reply's parameters from impl.getStackPreParameters,
 * replies on the bus and advances the chain. run sets the thread context and enters
 * AsyncBackupAspect's around advice through AjcClosure3, which calls run_aroundBody2.
 * run_aroundBody2 adds LogSafeAspect's around advice through AjcClosure1, which reaches the body
 * in run_aroundBody0.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.buildapp.APICheckBuildAppParametersMsg;
import org.fenlario.header.buildapp.APICheckBuildAppParametersReply;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.AsyncBackup;

class AppBuildSystemImpl$15 extends ChainTask {
    final AppBuildSystemImpl impl;
    private final APICheckBuildAppParametersMsg msg;
    private final APICheckBuildAppParametersReply sreply;

    AppBuildSystemImpl$15(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups,
            APICheckBuildAppParametersMsg msg, APICheckBuildAppParametersReply sreply) {
        super(backup, backups);
        this.impl = impl;
        this.msg = msg;
        this.sreply = sreply;
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

	public String getSyncSignature() {
		// Keying on the message uuid gives checks for different apps different signatures, while
		// repeated checks of one uuid share a signature.
		return msg.getUuid();
	}

	public void run(SyncTaskChain taskChain) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		Object[] state = new Object[]{this, taskChain};
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this,
				new AppBuildSystemImpl$15$AjcClosure3(state));
	}

    @Override
    public String getName() {
        // For example, a uuid of "abc" gives the name "check-rawapp-abc-parameters".
        return String.format("check-rawapp-%s-parameters", msg.getUuid());
    }

	// the actual task body, reached through the log-safe and async-backup closures
	static final void run_aroundBody0(AppBuildSystemImpl$15 task, SyncTaskChain chain) {
		BuildApplicationVO appvo = task.impl.dbf.findByUuid(task.msg.getUuid(), BuildApplicationVO.class);
		task.sreply.setParameters(task.impl.getStackPreParameters(appvo));
		task.impl.bus.reply(task.msg, task.sreply);
		// next() runs only after the reply is sent, so the following task starts once the caller
		// has its answer. If any earlier line here throws, this method never reaches next().
		chain.next();
	}

	static final void run_aroundBody2(AppBuildSystemImpl$15 task, SyncTaskChain chain) {
		Object[] state = new Object[]{task, chain};
		LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task,
				new AppBuildSystemImpl$15$AjcClosure1(state));
	}
}
