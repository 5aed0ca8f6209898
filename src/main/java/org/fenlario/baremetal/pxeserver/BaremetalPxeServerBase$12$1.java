/*
 * Runs the first step of deleting a PXE server: it sends a stop message for the same uuid and
 * continues only once the bus reply arrives. It has no rollback, and the reply handler always
 * calls next.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalPxeServerBase$12$1 extends NoRollbackFlow {
	/**
	 * The step name that the flow chain reports for this step.
	 */
	String __name__ = "stop-baremetal-pxeserver";

	final BaremetalPxeServerBase$12 outer;

	private final DeleteBaremetalPxeServerMsg msg;

	BaremetalPxeServerBase$12$1(BaremetalPxeServerBase$12 outer, DeleteBaremetalPxeServerMsg msg) {
		super();
		this.outer=outer;
		this.msg=msg;
	}

	public void run(FlowTrigger trigger, Map data) {
		StopBaremetalPxeServerMsg smsg = new StopBaremetalPxeServerMsg();
		smsg.setUuid(msg.getUuid());
		// Routes the stop message by resource uuid to the "baremetal.pxeserver" service, so the
		// instance that owns this uuid handles it.
		outer.base.bus.makeTargetServiceIdByResourceUuid(smsg, "baremetal.pxeserver", msg.getUuid());
		// The trigger is not advanced here. The flow waits until the reply handler calls next.
		outer.base.bus.send(smsg, new BaremetalPxeServerBase$12$1$1(this, trigger, new AsyncBackup[0], msg, trigger));
	}
}
