/*
 * Publishes a built app as a shared workflow. The constructor loads the BuildApplicationVO named
 * in the request into build. setup registers the step that stores the app record, then the step
 * that requests its template, plus a done handler that marks it Ready and an error handler that
 * fails the completion. The app and build fields are the state that all these steps share.
 */
package org.fenlario.appcenter;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;

class AppCenterManagerImpl$1 extends ShareFlow {
    /**
     * Set by the first step; read by the template step and the done handler.
     */
    PublishAppVO app;
    BuildApplicationVO build;
    final AppCenterManagerImpl manager;
    private final ReturnValueCompletion completion;
    private final APIPublishAppMsg msg;

    AppCenterManagerImpl$1(AppCenterManagerImpl manager, APIPublishAppMsg msg, ReturnValueCompletion completion)
    {
        this.manager = manager;
        this.msg = msg;
        this.completion = completion;
        // The build is looked up once, when the flow is constructed, so each step sees that same
        // object.
        this.build = ((BuildApplicationVO)manager.dbf.findByUuid(msg.getBuildAppUuid(), BuildApplicationVO.class));
    }

    public void setup() {
        // The record step must come first because the template step sends the app uuid it assigns.
        flow(new AppCenterManagerImpl$1$1(this, this.msg));
        flow(new AppCenterManagerImpl$1$2(this, this.msg));
        done(new AppCenterManagerImpl$1$3(this, this.completion, new AsyncBackup[0], this.completion));

        error(new AppCenterManagerImpl$1$4(this, this.completion, new AsyncBackup[0], this.completion));
    }
}
