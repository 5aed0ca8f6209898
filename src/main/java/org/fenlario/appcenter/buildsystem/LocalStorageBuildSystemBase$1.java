package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

/**
 * Callback for an agent HTTP call. An AgentResponse that reports failure becomes a completion
 * failure, so callers handle errors on one path.
 */
class LocalStorageBuildSystemBase$1 extends JsonAsyncRESTCallback {
    final LocalStorageBuildSystemBase this$0;
    private final ReturnValueCompletion val$completion;
    private final String val$path;
    private final Class val$retClass;

    LocalStorageBuildSystemBase$1(LocalStorageBuildSystemBase localStorageBuildSystemBase, AsyncBackup backup, AsyncBackup[] asyncBackupArr, ReturnValueCompletion returnValueCompletion, String str, Class cls) {
        super(backup, asyncBackupArr);
        this.this$0 = localStorageBuildSystemBase;
        this.val$completion = returnValueCompletion;
        this.val$path = str;
        this.val$retClass = cls;
        // The thread context hook runs only after the captured values are assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new LocalStorageBuildSystemBase$1$AjcClosure1(new Object[]{this, err}));
    }

    public void success(Object ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new LocalStorageBuildSystemBase$1$AjcClosure3(new Object[]{this, ret}));
    }

    public Class getReturnClass() {
        return this.val$retClass;
    }

    static final void fail_aroundBody0(LocalStorageBuildSystemBase$1 this_ajc, ErrorCode err) {
        this_ajc.val$completion.fail(err);
    }

    static final void success_aroundBody2(LocalStorageBuildSystemBase$1 this_ajc, Object ret) {
        // A reply that is not an AgentResponse skips the success check and reaches the completion
        // unchanged.
        if (ret instanceof LocalStorageBuildSystemCommands.AgentResponse) {
            LocalStorageBuildSystemCommands.AgentResponse rsp = (LocalStorageBuildSystemCommands.AgentResponse) ret;
            // Capacity is updated before the completion fires, so code run by the completion sees
            // the new figures.
            if (rsp.success) {
                this_ajc.this$0.updateCapacity(rsp);
                this_ajc.val$completion.success(ret);
                return;
            }
            // The error names the full agent URL built from path and carries rsp.error as its
            // reason.
            this_ajc.val$completion.fail(Platform.operr("rest call %s failed, because: %s", this_ajc.this$0.buildUrl(this_ajc.val$path), rsp.error));
            return;
        }
        this_ajc.val$completion.success(ret);
    }
}
