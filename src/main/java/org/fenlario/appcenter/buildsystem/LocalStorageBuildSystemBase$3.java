/*
 * Completion for an app export request to the agent. On success it fills the ExportBuildAppReply
 * with the returned md5 sum, export path and size, then sends it for the ExportBuildAppMsg over
 * the base's bus. On failure it sets the error and sends the same reply. Each entry point runs
 * three advice layers in a fixed order. First comes SetThreadContextAspect. Then AsyncBackupAspect
 * wraps a closure that calls the matching aroundBody2 or aroundBody6 method. That method in turn
 * has CompletionSingleCallAspect wrap a second closure that reaches the body doing the work.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.buildapp.ExportBuildAppMsg;
import org.fenlario.header.buildapp.ExportBuildAppReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;

class LocalStorageBuildSystemBase$3 extends ReturnValueCompletion<LocalStorageBuildSystemCommands.AppExportRsp> {
    final LocalStorageBuildSystemBase base;
    private final ExportBuildAppMsg msg;
    private final ExportBuildAppReply reply;

    /**
     * The reply is created by the caller and only filled in here, so the caller decides its type
     * and any fields set before the call.
     */
    LocalStorageBuildSystemBase$3(LocalStorageBuildSystemBase base, AsyncBackup backup, AsyncBackup[] backups, ExportBuildAppReply exportBuildAppReply, ExportBuildAppMsg exportBuildAppMsg) {
        super(backup, backups);
        this.base = base;
        this.reply = exportBuildAppReply;
        this.msg = exportBuildAppMsg;
        // HasThreadContextAspect's after advice runs on the new instance once all three fields are
        // assigned.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // woven entry point: sets the thread context, then runs the async-backup advice around the actual handler
    public void success(LocalStorageBuildSystemCommands.AppExportRsp rsp) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new LocalStorageBuildSystemBase$3$AjcClosure3(new Object[]{this, rsp}));
    }

    /**
     * The failure path has the same layering as success, using AjcClosure7 for the
     * AsyncBackupAspect layer and AjcClosure5 for the CompletionSingleCallAspect layer.
     */
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new LocalStorageBuildSystemBase$3$AjcClosure7(new Object[]{this, errorCode}));
    }

    /**
     * This is the innermost success body. All three response fields are copied before bus.reply,
     * because nothing in this class touches the reply after it is sent.
     */
    static final void success_aroundBody0(LocalStorageBuildSystemBase$3 completion, LocalStorageBuildSystemCommands.AppExportRsp rsp) {
        completion.reply.setMd5sum(rsp.md5Sum);
        completion.reply.setPath(rsp.exportPath);
        completion.reply.setSize(rsp.size);
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    /**
     * This is the middle success layer, reached from AjcClosure3 under AsyncBackupAspect. It wraps
     * the real body in AjcClosure1 and lets CompletionSingleCallAspect decide how that closure is
     * run.
     */
    static final void success_aroundBody2(LocalStorageBuildSystemBase$3 completion, LocalStorageBuildSystemCommands.AppExportRsp rsp) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion, new LocalStorageBuildSystemBase$3$AjcClosure1(new Object[]{completion, rsp}));
    }

    static final void fail_aroundBody4(LocalStorageBuildSystemBase$3 completion, ErrorCode errorCode) {
        completion.reply.setError(errorCode);
        completion.base.bus.reply(completion.msg, completion.reply);
    }

    /**
     * This is the middle failure layer, reached from AjcClosure7. It wraps fail_aroundBody4 in
     * AjcClosure5 under CompletionSingleCallAspect.
     */
    static final void fail_aroundBody6(LocalStorageBuildSystemBase$3 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion, new LocalStorageBuildSystemBase$3$AjcClosure5(new Object[]{completion, errorCode}));
    }
}
