/*
 * Reply callback for the create-on-build-system message. run sets the thread context, then runs
 * run_aroundBody0 under the async backup advice through AjcClosure1. That body moves the workflow
 * to its next step on success, or fails it with the reply's error.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class AppBuildSystemImpl$9$2$1 extends CloudBusCallBack {

    final AppBuildSystemImpl$9$2 outer;

    private final FlowTrigger trigger;

    AppBuildSystemImpl$9$2$1(AppBuildSystemImpl$9$2 outer, AsyncBackup backup, AsyncBackup[] backups,
            FlowTrigger trigger) {
        super(backup, backups);
        this.outer = outer;
        this.trigger = trigger;
        // The thread-context advice runs after construction, and it is paired with the set-context
        // advice at the start of run.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void run(MessageReply reply) {
        // woven advice: set the thread context, then run the body around the async backup aspect
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this,
                new AppBuildSystemImpl$9$2$1$AjcClosure1(new Object[] {this, reply}));
    }

    static final void run_aroundBody0(AppBuildSystemImpl$9$2$1 callback, MessageReply reply) {
        // Exactly one of next or fail is called for each reply.
        if (reply.isSuccess()) {
            callback.trigger.next();
        } else {
            callback.trigger.fail(reply.getError());
        }
    }
}
