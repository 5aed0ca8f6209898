/*
 * Handles the reply to the storage request sent by the workflow's second step. run first sets the
 * thread context. It then hands the real body to the AsyncBackup aspect's around advice through a
 * closure that holds this callback and the reply. The body moves the workflow on when the reply
 * succeeded and fails it with the reply's error otherwise.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class AppBuildSystemImpl$13$2$1 extends CloudBusCallBack {
    final AppBuildSystemImpl$13$2 outer;
    private final FlowTrigger trigger;

    AppBuildSystemImpl$13$2$1(AppBuildSystemImpl$13$2 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
        // Runs the thread-context aspect's after advice on each new callback, before run can be
        // called.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        // the body runs inside the AsyncBackup aspect through the closure
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds the callback and slot 1 the reply, which is the order the closure reads
        // them back.
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AppBuildSystemImpl$13$2$1$AjcClosure1(os));
    }

    static final void run_aroundBody0(AppBuildSystemImpl$13$2$1 self, MessageReply reply) {
        // The reply's outcome alone decides the workflow's path: next on success, fail with the
        // reply's error otherwise.
        if (reply.isSuccess()) {
            self.trigger.next();
        } else {
            self.trigger.fail(reply.getError());
        }
    }
}
