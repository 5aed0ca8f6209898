/*
 * Chain task that deletes one baremetal pxe server under a sync signature keyed by the server
 * uuid. run passes through thread-context and async-backup advice into run_aroundBody2, which
 * wraps run_aroundBody0 in log-safe advice. That body builds a flow of four steps, $12$1 to $12$4,
 * and starts it. The done handler $12$5 and the error handler $12$6 both reply and call next on
 * the outer chain, so the task's slot is freed on either outcome.
 */
package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.workflow.FlowChainBuilder;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowChain;

class BaremetalPxeServerBase$12 extends ChainTask {
    private final DeleteBaremetalPxeServerMsg msg;
    private final DeleteBaremetalPxeServerReply reply;
    final BaremetalPxeServerBase base;

    BaremetalPxeServerBase$12(final BaremetalPxeServerBase base, final AsyncBackup backup, final AsyncBackup[] backups, final DeleteBaremetalPxeServerMsg deleteBaremetalPxeServerMsg, final DeleteBaremetalPxeServerReply deleteBaremetalPxeServerReply) {
        super(backup, backups);
        this.base = base;
        this.msg = deleteBaremetalPxeServerMsg;
        this.reply = deleteBaremetalPxeServerReply;
        try {
            // The try/finally ensures the mask-words advice still runs even if the thread-context
            // advice throws.
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    public String getSyncSignature() {
        // The signature is built from the server uuid; for example, uuid abc gives
        // sync-signature-of-baremetal-pxeserver-abc. Deletes of different servers therefore never
        // share a signature.
        return "sync-signature-of-baremetal-pxeserver-" + this.msg.getUuid();
    }

    public void run(final SyncTaskChain outerChain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BaremetalPxeServerBase$12$AjcClosure3(new Object[]{this, outerChain}));
    }

    public String getName() {
        // The name reuses the signature, so anything that reports the task name shows the server
        // uuid.
        return getSyncSignature();
    }

    static final void run_aroundBody0(BaremetalPxeServerBase$12 self, SyncTaskChain outerChain) {
        FlowChain chain = FlowChainBuilder.newSimpleFlowChain();
        chain.setName(String.format("delete-baremetal-pxeserver-%s", self.msg.getUuid()));
        // The steps are chained in the listed order, ending with $12$4's image-cache deletion.
        // This body never calls outerChain.next itself; that is left to the done or error handler,
        // which both receive outerChain.
        chain.then(new BaremetalPxeServerBase$12$1(self, self.msg)).then(new BaremetalPxeServerBase$12$2(self, self.msg)).then(new BaremetalPxeServerBase$12$3(self, self.msg)).then(new BaremetalPxeServerBase$12$4(self, self.msg)).done(new BaremetalPxeServerBase$12$5(self, self.reply, new AsyncBackup[0], self.msg, self.reply, outerChain)).error(new BaremetalPxeServerBase$12$6(self, self.reply, new AsyncBackup[0], self.msg, self.reply, outerChain)).start();
    }

    static final void run_aroundBody2(BaremetalPxeServerBase$12 self, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(self, new BaremetalPxeServerBase$12$AjcClosure1(new Object[]{self, chain}));
    }
}
