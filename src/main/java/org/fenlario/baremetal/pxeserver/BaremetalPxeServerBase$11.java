/*
 * Handles the REST answer to a stop request for a PXE server. Both fail and success set the thread
 * context first, then run their bodies inside the async-backup around advice through two closures.
 * Each body ends by replying to the stop message on the bus.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerInventory;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerState;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.StopBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class BaremetalPxeServerBase$11 extends JsonAsyncRESTCallback<BaremetalPxeServerCommands.StopRsp> {
	final BaremetalPxeServerBase outer;

	private final StopBaremetalPxeServerReply reply;

	private final StopBaremetalPxeServerMsg msg;

	BaremetalPxeServerBase$11(BaremetalPxeServerBase outer, AsyncBackup backup, org.fenlario.header.core.AsyncBackup[] backups, StopBaremetalPxeServerReply reply, StopBaremetalPxeServerMsg msg) {
		super(backup, backups);
		this.outer=outer;
		this.reply=reply;
		this.msg=msg;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	/**
	 * Call failure: the error is put into the reply and sent, leaving state and database
	 * untouched.
	 */
	public void fail(ErrorCode err) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = err;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new BaremetalPxeServerBase$11$AjcClosure1(args));
	}

	@Override
	public void success(BaremetalPxeServerCommands.StopRsp ret) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = ret;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new BaremetalPxeServerBase$11$AjcClosure3(args));
	}

	/**
	 * Tells the REST layer to decode the response into a StopRsp.
	 */
	public Class<BaremetalPxeServerCommands.StopRsp> getReturnClass() {
		return BaremetalPxeServerCommands.StopRsp.class;
	}

	static final void fail_aroundBody0(BaremetalPxeServerBase$11 callback, ErrorCode err) {
		callback.reply.setError(err);
		callback.outer.bus.reply(callback.msg, callback.reply);
	}

	/**
	 * A false ret.success only adds an error to the reply. State, persistence and the reply itself
	 * run on both branches.
	 */
	static final void success_aroundBody2(BaremetalPxeServerBase$11 callback, BaremetalPxeServerCommands.StopRsp ret) {
		if (!ret.success) {
			callback.reply.setError(Platform.operr("failed to stop baremetal pxeserver[uuid:%s]",
					new Object[]{callback.outer.self.getUuid()}));
		} else {
			BaremetalPxeServerBase.logger.info(String.format("successfully stoped baremetal pxeserver[uuid:%s]",
					callback.outer.self.getUuid()));
		}
		// The state is set to Disabled before persisting, so the stored record and the inventory
		// both report Disabled.
		callback.outer.self.setState(BaremetalPxeServerState.Disabled);
		// outer.self is swapped for the object that updateAndRefresh returns, and the inventory is
		// built from that object.
		callback.outer.self = (BaremetalPxeServerVO) callback.outer.dbf.updateAndRefresh(callback.outer.self);
		callback.reply.setInventory(BaremetalPxeServerInventory.valueOf(callback.outer.self));
		callback.outer.bus.reply(callback.msg, callback.reply);
	}
}
