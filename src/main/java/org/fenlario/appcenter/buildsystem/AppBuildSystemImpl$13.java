/*
 * Workflow that adds a build app. setup registers the database step and then the storage step,
 * followed by the done and error handlers. All four share this object's buildapp field and use the
 * buildSystem's database, bus and tag services.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;

class AppBuildSystemImpl$13 extends ShareFlow {
    /**
     * Shared app record: the first step fills and saves it, the second reads its UUID, and the
     * done handler reloads and replaces it.
     */
    BuildApplicationVO buildapp = new BuildApplicationVO();
    final AppBuildSystemImpl buildSystem;
    private final ReturnValueCompletion completion;
    private final APIAddBuildAppMsg msg;

    AppBuildSystemImpl$13(AppBuildSystemImpl buildSystem, ReturnValueCompletion completion, APIAddBuildAppMsg msg) {
        this.buildSystem = buildSystem;
        this.completion = completion;
        this.msg = msg;
    }
    
    public void setup() {
        flow(new AppBuildSystemImpl$13$1(this, msg));
        flow(new AppBuildSystemImpl$13$2(this, msg));
        // The completion is passed both as the backup and as the completion the handler reports
        // to; the error handler below gets the same.
        done(new AppBuildSystemImpl$13$3(this, completion, new AsyncBackup[0], completion));
        error(new AppBuildSystemImpl$13$4(this, completion, new AsyncBackup[0], completion));
    }
}
