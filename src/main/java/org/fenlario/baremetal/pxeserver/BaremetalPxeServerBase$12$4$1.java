package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.message.MessageReply;

/**
 * Bus callback for one image cache delete sent by the delete flow. The reply is not inspected, so
 * a success or an error reply both mark the While item done.
 */
class BaremetalPxeServerBase$12$4$1 extends CloudBusCallBack {
    final BaremetalPxeServerBase$12$4 outer;

    private final WhileCompletion completion;

    BaremetalPxeServerBase$12$4$1(BaremetalPxeServerBase$12$4 outer, AsyncBackup backup, AsyncBackup[] backups, WhileCompletion completion) {
        super(backup, backups);
        this.outer = outer;
        this.completion = completion;
    }

    @Override
    public void run(MessageReply reply) {
        completion.done();
    }
}
