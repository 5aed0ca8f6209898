/*
 * Context for one create-build-app request that loads the app row and assembles its flow chain.
 * setup orders the steps as path check, app creation, image registration, then database update.
 * The done and error handlers both reply using the same reply object.
 */
package org.fenlario.appcenter.buildsystem;

import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateBuildApplicationReply;
import org.fenlario.header.core.AsyncBackup;

class LocalStorageBuildSystemBase$5 extends BuildAppContext {
    final LocalStorageBuildSystemBase buildSystem;
    private final CreateBuildAppMsg msg;
    private final CreateBuildApplicationReply sreply;

    LocalStorageBuildSystemBase$5(LocalStorageBuildSystemBase localStorageBuildSystemBase, CreateBuildAppMsg createBuildAppMsg, CreateBuildApplicationReply createBuildApplicationReply) {
        super(localStorageBuildSystemBase);
        this.buildSystem = localStorageBuildSystemBase;
        this.msg = createBuildAppMsg;
        this.sreply = createBuildApplicationReply;
        // The app entity is loaded when the context is built, before setup, and the steps share it
        // through the app field.
        this.app = (BuildApplicationVO) localStorageBuildSystemBase.dbf.findByUuid(createBuildAppMsg.getApp().getUuid(), BuildApplicationVO.class);
    }

    @Override
    public void setup() {
        flow(new CheckPathFlow(this, this.msg));
        flow(new CreateAppFlow(this, this.msg));
        flow(new LocalStorageBuildSystemBase$5$3(this, this.msg));
        flow(new LocalStorageBuildSystemBase$5$4(this));
        // msg serves as the handler's run-while backup and also as the message to reply to; the
        // error handler below is wired the same way.
        done(new LocalStorageBuildSystemBase$5$5(this, this.msg, new AsyncBackup[0], this.sreply, this.msg));
        error(new LocalStorageBuildSystemBase$5$6(this, this.msg, new AsyncBackup[0], this.sreply, this.msg));
    }
}
