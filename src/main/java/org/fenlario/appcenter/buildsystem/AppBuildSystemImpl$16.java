/*
 * A ReturnValueCompletion<Boolean> that adapts a Boolean result to a plain Completion. On success
 * it drops the Boolean and calls the wrapped completion's success, and on fail it passes the
 * ErrorCode through unchanged. Each entry point sets the thread context and then goes through
 * AsyncBackupAspect's around advice to success_aroundBody2 or fail_aroundBody6. Those add
 * CompletionSingleCallAspect's around advice, whose closure reaches the body that calls the
 * wrapped completion.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class AppBuildSystemImpl$16 extends ReturnValueCompletion<Boolean> {
    final AppBuildSystemImpl impl;
    private final Completion completion;

    AppBuildSystemImpl$16(AppBuildSystemImpl impl, AsyncBackup backup, AsyncBackup[] backups,
            Completion completion) {
        super(backup, backups);
        this.impl = impl;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(Boolean deployed) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // The Boolean sits at index 1 of state, where AjcClosure3 and then AjcClosure1 read it
        // back and pass it on.
        Object[] state = new Object[]{this, deployed};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new AppBuildSystemImpl$16$AjcClosure3(state));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // The ErrorCode is kept at index 1 so that AjcClosure7 and then AjcClosure5 can hand it on
        // to fail_aroundBody4.
        Object[] state = new Object[]{this, errorCode};
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new AppBuildSystemImpl$16$AjcClosure7(state));
    }

    /**
     * The deployed flag travels through both closures but is never read here; only the wrapped
     * completion's no-argument success is called.
     */
    static final void success_aroundBody0(AppBuildSystemImpl$16 completion, Boolean deployed) {
        completion.completion.success();
    }

    // guards against the completion being called more than once
    static final void success_aroundBody2(AppBuildSystemImpl$16 completion, Boolean deployed) {
        Object[] state = new Object[]{completion, deployed};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new AppBuildSystemImpl$16$AjcClosure1(state));
    }

    static final void fail_aroundBody4(AppBuildSystemImpl$16 completion, ErrorCode errorCode) {
        completion.completion.fail(errorCode);
    }

    /**
     * This is the failure-path twin of success_aroundBody2, with the same single-call wrapping
     * around fail_aroundBody4.
     */
    static final void fail_aroundBody6(AppBuildSystemImpl$16 completion, ErrorCode errorCode) {
        Object[] state = new Object[]{completion, errorCode};
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new AppBuildSystemImpl$16$AjcClosure5(state));
    }
}
