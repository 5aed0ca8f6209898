/*
 * Flow error handler that reports a failed flow to the caller's completion. handle sets the thread
 * context, then runs the real body through the async-backup advice via AjcClosure1. The body fails
 * the completion with the flow's error code and ignores the data map.
 */
package org.fenlario.cloudformation;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class CloudFormationManagerImpl$10 extends FlowErrorHandler {
    final CloudFormationManagerImpl manager;
    private final Completion completion;

    CloudFormationManagerImpl$10(CloudFormationManagerImpl cloudFormationManagerImpl, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.manager = cloudFormationManagerImpl;
        this.completion = completion;
        // Runs the thread-context after advice on the handler once its fields are set.
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new CloudFormationManagerImpl$10$AjcClosure1(args));
    }

    // actual error handling, run inside the async-backup advice
    static final void handle_aroundBody0(CloudFormationManagerImpl$10 self, ErrorCode errCode, Map data) {
        // Only the error code is forwarded; whatever the failed steps left in data is not passed
        // on.
        self.completion.fail(errCode);
    }
}
