/*
 * Bus callback that reports each reply to a WhileCompletion. A successful reply calls done(). A
 * failed one appends the reply's error to the shared ErrorCodeList and then calls allDone(), so
 * the error is already in the list when allDone runs.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;

class LocalStorageBuildSystemBase$2$2
        extends CloudBusCallBack {
    final
    LocalStorageBuildSystemBase$2 owner;
    private final WhileCompletion comp;
    private final ErrorCodeList errList;

    LocalStorageBuildSystemBase$2$2(LocalStorageBuildSystemBase$2 owner, AsyncBackup backup, AsyncBackup[] backups,
                                    WhileCompletion completion, ErrorCodeList list) {
        super(backup, backups);
        this.owner = owner;
        this.comp = completion;
        this.errList = list;
    }

    @Override
    public void run(MessageReply reply) {
        if (reply.isSuccess()) {
            comp.done();
        } else {
            errList.getCauses().add(reply.getError());
            comp.allDone();
        }
    }
}
