/*
 * Handles the reply to one publish-app delete message. On failure it logs the error and adds it to
 * the list shared by every app in the loop; on success it removes that app's PublishAppVO row. In
 * both cases it then marks the per-app WhileCompletion done. run does not do the work itself: it
 * hands runBody to AsyncBackupAspect's around advice through a closure.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.appcenter.PublishAppInventory;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.MessageReply;

class PublishAppCascadeExtension$1 extends CloudBusCallBack {
    final PublishAppCascadeExtension extension;
    private final ErrorCodeList errs;
    private final PublishAppInventory appinv;
    private final WhileCompletion com;

    PublishAppCascadeExtension$1(PublishAppCascadeExtension extension, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errs, PublishAppInventory appinv, WhileCompletion com) {
        super(backup, backups);
        this.extension = extension;
        this.errs = errs;
        this.appinv = appinv;
        this.com = com;
        // Hands the new callback to HasThreadContextAspect only after all of its fields have been
        // set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the body runs inside AsyncBackupAspect
    public void run(MessageReply reply) {
        // SetThreadContextAspect's before advice runs first, ahead of the around advice that runs
        // the body.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[]{this, reply};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new PublishAppCascadeExtension$1$AjcClosure1(state));
    }

    static final void runBody(PublishAppCascadeExtension$1 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            PublishAppCascadeExtension.logger.warn(String.format("delete publish application failed, because: %s", reply.getError().getDetails()));
            // The error joins the list shared by all apps, and the final completion fails with the
            // first cause in that list.
            callback.errs.getCauses().add(reply.getError());
        } else {
            // The row is removed only after the app's service has reported that the deletion
            // succeeded.
            callback.extension.dbf.removeByPrimaryKey(callback.appinv.getUuid(), PublishAppVO.class);
            PublishAppCascadeExtension.logger.debug(String.format("deleted publish application[uuid:%s, name:%s]", callback.appinv.getUuid(), callback.appinv.getName()));
        }

        // Reached on both branches, so the While loop counts this app as finished whether its
        // deletion failed or succeeded.
        callback.com.done();
    }
}
