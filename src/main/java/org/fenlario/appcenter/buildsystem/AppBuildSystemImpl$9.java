/*
 * Shared workflow that creates a build app. The database flow runs before the build-system flow.
 * Then the done handler completes the caller with the Ready inventory, or the error handler passes
 * the failure on. All steps share avo through this object.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;

class AppBuildSystemImpl$9 extends ShareFlow {

    /**
     * Shared entity created along with the workflow. The steps fill it, store it and replace it
     * with refreshed copies.
     */
    BuildApplicationVO avo = new BuildApplicationVO();

    final AppBuildSystemImpl appBuildSystem;

    private final ReturnValueCompletion completion;
    private final APICreateBuildAppMsg msg;

    AppBuildSystemImpl$9(AppBuildSystemImpl appBuildSystem, ReturnValueCompletion completion, APICreateBuildAppMsg msg) {
        this.appBuildSystem = appBuildSystem;
        this.completion = completion;
        this.msg = msg;
    }

    @Override
    public void setup() {
        flow(new AppBuildSystemImpl$9$1(this, msg));

        flow(new AppBuildSystemImpl$9$2(this, msg));

        done(new AppBuildSystemImpl$9$3(this, completion, new AsyncBackup[0], completion));

        error(new AppBuildSystemImpl$9$4(this, completion, new AsyncBackup[0], completion));

    }
}
