/*
 * Makes the same decision as the aspect-wrapped done completion, but calls the outer completion
 * directly without any aspect. It fails with the first cause in the shared errs list, or reports
 * success when that list is empty; the list passed to done is not read.
 */
package org.fenlario.appcenter;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

class PublishAppCascadeExtension$3 extends WhileDoneCompletion {
    final PublishAppCascadeExtension extension;
    private final ErrorCodeList errs;
    private final Completion completion;

    PublishAppCascadeExtension$3(PublishAppCascadeExtension extension, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errs, Completion completion) {
        super(backup, backups);
        this.extension = extension;
        this.errs = errs;
        this.completion = completion;
    }

    public void done(ErrorCodeList errorCodeList) {
        // The check depends on the reply callbacks having added every failure before done is
        // called.
        if (!this.errs.getCauses().isEmpty()) {
            this.completion.fail((ErrorCode)this.errs.getCauses().get(0));
        } else {
            this.completion.success();
        }

    }
}
