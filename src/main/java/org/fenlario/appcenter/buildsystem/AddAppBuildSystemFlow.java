/*
 * Defines the add-build-system chain: create and store the record, deploy the service to the host,
 * then connect to it, with one handler for success and one for failure. The steps share state only
 * through the vo field, so their order matters. Deploy and connect both read the record that the
 * init step creates.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;

/**
 * share flow, so that the sub flows share the same vo
 */
class AddAppBuildSystemFlow extends ShareFlow {
    final AppBuildSystemImpl impl;
    private final ReturnValueCompletion completion;
    private final APIAddAppBuildSystemMsg msg;

    /**
     * Null until the init step runs. After that, steps replace it with refreshed copies.
     */
    AppBuildSystemVO vo;

    AddAppBuildSystemFlow(AppBuildSystemImpl impl, ReturnValueCompletion completion, APIAddAppBuildSystemMsg msg) {
        this.impl = impl;
        this.completion = completion;
        this.msg = msg;
    }

    @Override
    public void setup() {
        flow(new InitAddBuildSystemFlow(this, msg));
        flow(new DeployBuildSystemFlow(this));
        flow(new ConnectBuildSystemFlow(this));
        // The completion is passed both as the async-backup hook and as the completion the handler
        // reports to.
        done(new AddBuildSystemDoneHandler(this, completion, new AsyncBackup[]{}, completion));
        error(new AddBuildSystemErrorHandler(this, completion, new AsyncBackup[]{}, completion));
    }
}
