/*
 * Logs the outcome of deleting one publish app, using a Completion whose success and failure each
 * pass through two layers of around advice before reaching the logging body. success() sets the
 * thread context and hands AjcClosure3 to AsyncBackupAspect. That closure runs
 * success_aroundBody2, which hands AjcClosure1 to CompletionSingleCallAspect, which finally
 * reaches success_aroundBody0. fail() follows the same shape through AjcClosure7,
 * fail_aroundBody6, AjcClosure5 and fail_aroundBody4, and neither path changes any state.
 */
package org.fenlario.appcenter;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class AppCenterManagerImpl$11 extends Completion {
    final AppCenterManagerImpl manager;

    /**
     * Uuid of the publish app being deleted; it is only read when the log lines are formatted.
     */
    private final String publishAppUuid;

    /**
     * backup and backups go straight to Completion; the thread-context advice runs last, after
     * both fields are set.
     */
    AppCenterManagerImpl$11(AppCenterManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, String publishAppUuid) {
        super(backup, backups);
        this.manager = manager;
        this.publishAppUuid = publishAppUuid;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        // The thread context is applied before the AsyncBackupAspect layer, so it is in place for
        // every inner layer.
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = this;
        // args[0] carries this so the closure can call the static body on the right instance.
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
                new AppCenterManagerImpl$11$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
                new AppCenterManagerImpl$11$AjcClosure7(args));
    }

    static final void success_aroundBody0(AppCenterManagerImpl$11 self) {
        // For uuid "abc" this logs "delete publish app: abc success".
        AppCenterManagerImpl.logger.debug(String.format("delete publish app: %s success", self.publishAppUuid));
    }

    // wraps the success body so the completion is only called once
    static final void success_aroundBody2(AppCenterManagerImpl$11 self) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = self;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(self,
                new AppCenterManagerImpl$11$AjcClosure1(args));
    }

    static final void fail_aroundBody4(AppCenterManagerImpl$11 self, ErrorCode errorCode) {
        // errorCode must be non-null, because getDetails() is called on it directly.
        AppCenterManagerImpl.logger.debug(String.format("delete publish app: %s failed, cause: %s",
                self.publishAppUuid, errorCode.getDetails()));
    }

    // wraps the failure body so the completion is only called once
    static final void fail_aroundBody6(AppCenterManagerImpl$11 self, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = self;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(self,
                new AppCenterManagerImpl$11$AjcClosure5(args));
    }
}
