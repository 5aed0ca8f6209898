/*
 * Adapts the result of an asynchronous JSON REST call to a ReturnValueCompletion. A failure goes
 * straight through to the completion. A success that is an AgentResponse is checked first: if its
 * flag is set, capacity is updated and then success is passed on; otherwise it becomes an
 * operation error. Any other result is passed on unchanged. Both entry points first run the
 * thread-context before-advice and then hand a closure over this object and the argument to the
 * AsyncBackup around-advice.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class LocalStorageBuildSystemBase$1 extends JsonAsyncRESTCallback {
    /**
     * Owning build system. It is used both to record capacity from a good response and to build
     * the URL shown in the failure message.
     */
    final LocalStorageBuildSystemBase base;
    private final ReturnValueCompletion completion;
    /**
     * Request path of the call. It is read only to build the URL that appears in the failure
     * message.
     */
    private final String path;
    private final Class retClass;

    LocalStorageBuildSystemBase$1(LocalStorageBuildSystemBase localStorageBuildSystemBase, AsyncBackup backup, AsyncBackup[] asyncBackupArr, ReturnValueCompletion returnValueCompletion, String str, Class cls) {
        super(backup, asyncBackupArr);
        this.base = localStorageBuildSystemBase;
        this.completion = returnValueCompletion;
        this.path = str;
        this.retClass = cls;
        // Runs the thread-context after-advice on the new instance. It comes last, so every field
        // is already set when the advice sees the object.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void fail(ErrorCode err) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
        // The closure carries this object and the error, so the around-advice can run the body
        // with both.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new LocalStorageBuildSystemBase$1$AjcClosure1(new Object[]{this, err}));
    }

    public void success(Object ret) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new LocalStorageBuildSystemBase$1$AjcClosure3(new Object[]{this, ret}));
    }

    /**
     * Hands back the class given to the constructor.
     */
    public Class getReturnClass() {
        return this.retClass;
    }

    static final void fail_aroundBody0(LocalStorageBuildSystemBase$1 callback, ErrorCode err) {
        callback.completion.fail(err);
    }

    static final void success_aroundBody2(LocalStorageBuildSystemBase$1 callback, Object ret) {
        // Only an AgentResponse has its success flag checked. Any other result falls through to
        // the plain success call at the end.
        if (ret instanceof LocalStorageBuildSystemCommands.AgentResponse) {
            LocalStorageBuildSystemCommands.AgentResponse rsp = (LocalStorageBuildSystemCommands.AgentResponse) ret;
            if (rsp.success) {
                // Capacity is updated before the completion is told, so work started from success
                // runs after the update.
                callback.base.updateCapacity(rsp);
                callback.completion.success(ret);
                return;
            }
            // The call itself succeeded but the agent reported failure, so success is turned into
            // fail. For a path "/x" and an agent error "no space", the message reads "rest call
            // <buildUrl("/x")> failed, because: no space".
            callback.completion.fail(Platform.operr("rest call %s failed, because: %s", callback.base.buildUrl(callback.path), rsp.error));
            return;
        }
        callback.completion.success(ret);
    }
}
