/*
 * Runs the body of the connect workflow as a shared flow. It holds the connect message, the
 * re-init decision, the reply being built and the task chain, and hands them to three step flows
 * and to a done handler and an error handler.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;

class BaremetalPxeServerBase$1$1 extends ShareFlow {
	final BaremetalPxeServerBase$1 outer;

	private final ConnectBaremetalPxeServerMsg msg;

	private final boolean needReInit;

	private final ConnectBaremetalPxeServerReply reply;

	private final SyncTaskChain chain;

	BaremetalPxeServerBase$1$1(BaremetalPxeServerBase$1 outer, ConnectBaremetalPxeServerMsg msg, boolean needReInit, ConnectBaremetalPxeServerReply reply, SyncTaskChain chain) {
		super();
		this.outer=outer;
		this.msg=msg;
		this.needReInit=needReInit;
		this.reply=reply;
		this.chain=chain;
	}

	/**
	 * Registers the three flows first, then the done and error handlers, in that order. The
	 * message, reply and chain go to both handlers, so either outcome can answer the message and
	 * release the chain.
	 */
	public void setup() {
		flow(new BaremetalPxeServerBase$1$1$1(this, msg));

		flow(new BaremetalPxeServerBase$1$1$2(this, msg, needReInit));

		flow(new BaremetalPxeServerBase$1$1$3(this));

		done(new BaremetalPxeServerBase$1$1$4(this, msg, new AsyncBackup[0], reply, msg, chain));

		error(new BaremetalPxeServerBase$1$1$5(this, msg, new AsyncBackup[0], msg, reply, chain));
	}
}
