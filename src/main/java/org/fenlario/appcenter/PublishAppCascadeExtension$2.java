/*
 * Final step of the publish-app deletion loop, which runs after every app has finished. It ignores
 * the list it is passed and reads the errs list that the reply callbacks filled. It then fails the
 * outer completion or reports success. done routes doneBody through AsyncBackupAspect's around
 * advice via a closure.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class PublishAppCascadeExtension$2 extends WhileDoneCompletion {
    final PublishAppCascadeExtension extension;
    private final ErrorCodeList errs;
    private final Completion completion;

    PublishAppCascadeExtension$2(PublishAppCascadeExtension extension, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errs, Completion completion) {
        super(backup, backups);
        this.extension = extension;
        this.errs = errs;
        this.completion = completion;
        // Hands the new completion to HasThreadContextAspect once its fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // the body runs inside AsyncBackupAspect
    public void done(ErrorCodeList errorCodeList) {
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] state = new Object[]{this, errorCodeList};
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this, new PublishAppCascadeExtension$2$AjcClosure1(state));
    }

    static final void doneBody(PublishAppCascadeExtension$2 doneCompletion, ErrorCodeList errorCodeList) {
        // For example, if three apps are deleted and the second and third fail, the outer
        // completion fails with the second app's error, because it was added first.
        if (!doneCompletion.errs.getCauses().isEmpty()) {
            doneCompletion.completion.fail((ErrorCode)doneCompletion.errs.getCauses().get(0));
        } else {
            doneCompletion.completion.success();
        }

    }
}
