/*
 * Runs a connect request for one baremetal PXE server as a chain task keyed by the message's uuid.
 * Calls to run pass first through thread-context setup, then through the async-backup and log-safe
 * around advice via two closures, before reaching run_aroundBody0. That body decides whether a
 * re-init is needed and starts a shared flow chain that carries the reply and the chain onward.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;

class BaremetalPxeServerBase$1 extends ChainTask {
	final BaremetalPxeServerBase outer;

	private final ConnectBaremetalPxeServerMsg msg;

	BaremetalPxeServerBase$1(BaremetalPxeServerBase outer, AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, ConnectBaremetalPxeServerMsg msg) {
		super(backup, backups);
		this.outer=outer;
		this.msg=msg;
		// The mask-words advice sits in finally, so it still runs if the thread-context advice
		// throws.
		try {
			HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
		} finally {
			PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
		}
	}

	/**
	 * Tasks that return the same signature share a sync key. For example, uuid "a1" gives
	 * "connect-baremetal-pxeserver-a1".
	 */
	public String getSyncSignature() {
		return String.format("connect-baremetal-pxeserver-%s", msg.getUuid());
	}

	public void run(SyncTaskChain chain) {
		// the body runs through the async-backup aspect, then the log-safe aspect
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = chain;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BaremetalPxeServerBase$1$AjcClosure3(args));
	}

	public String getName() {
		return getSyncSignature();
	}

	static final void run_aroundBody0(BaremetalPxeServerBase$1 task, SyncTaskChain chain) {
		ConnectBaremetalPxeServerReply reply = new ConnectBaremetalPxeServerReply();
		// When UNIT_TEST_ON is true, needReInit is false and needDeploy is never called, because
		// the && stops at the first operand. Otherwise needReInit equals the MD5 checker's
		// needDeploy result.
		boolean needReInit = !CoreGlobalProperty.UNIT_TEST_ON && task.outer.getPxeServerMd5Checker().needDeploy();
		FlowChain flowChain = FlowChainBuilder.newShareFlowChain();
		// The chain name uses the managed server's own uuid, while the sync signature uses the
		// message's uuid.
		flowChain.setName(String.format("connect-baremetal-pxeserver-%s", task.outer.self.getUuid()));
		// The chain is handed on to the shared flow, so its release depends on the flow's done and
		// error handlers rather than on this method.
		flowChain.then(new BaremetalPxeServerBase$1$1(task, task.msg, needReInit, reply, chain)).start();
	}

	/**
	 * Middle layer between the async-backup closure and the real body: it wraps the body in the
	 * log-safe around advice.
	 */
	static final void run_aroundBody2(BaremetalPxeServerBase$1 task, SyncTaskChain chain) {
		LogSafeAspect aspect = LogSafeAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = task;
		args[1] = chain;
		aspect.ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BaremetalPxeServerBase$1$AjcClosure1(args));
	}
}
