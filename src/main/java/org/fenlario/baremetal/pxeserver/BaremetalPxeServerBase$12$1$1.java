/*
 * Receives the bus reply to the stop message sent before a delete. It sets the thread context,
 * runs its body inside the async-backup around advice through a closure, and in that body moves
 * the delete workflow on. The delete message and the flow trigger are kept so the body can log the
 * uuid and advance the flow.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class BaremetalPxeServerBase$12$1$1 extends CloudBusCallBack {
	final BaremetalPxeServerBase$12$1 outer;

	private final DeleteBaremetalPxeServerMsg msg;

	private final FlowTrigger trigger;

	/**
	 * The flow that creates this handler passes the flow trigger both as the backup handed to
	 * super and as the trigger field.
	 */
	BaremetalPxeServerBase$12$1$1(BaremetalPxeServerBase$12$1 outer, AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, DeleteBaremetalPxeServerMsg msg, FlowTrigger trigger) {
		super(backup, backups);
		this.outer=outer;
		this.msg=msg;
		this.trigger=trigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	/**
	 * Bus entry point: all handling happens in run_aroundBody0 once the advice lets it through.
	 */
	public void run(MessageReply reply) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = reply;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new BaremetalPxeServerBase$12$1$1$AjcClosure1(args));
	}

	static final void run_aroundBody0(BaremetalPxeServerBase$12$1$1 callback, MessageReply reply) {
		// a failed stop is only logged; deletion goes on
		if (!reply.isSuccess()) {
			BaremetalPxeServerBase.logger.error(String.format("failed to stop baremetal pxeserver[uuid:%s] before deleting it",
					callback.msg.getUuid()));
		}
		// next is called on both success and failure, so the stop step never halts or rolls back
		// the deletion.
		callback.trigger.next();
	}
}
