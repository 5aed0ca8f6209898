/*
 * Last step before completion. It sends a connect message for the newly stored build system and
 * waits for the reply, which the callback turns into next or fail.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildsystem.ConnectAppBuildSystemMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Connect to the build system
 */
class ConnectBuildSystemFlow extends NoRollbackFlow {
    String __name__ = "connect-buildsystem";

    final AddAppBuildSystemFlow parent;

    ConnectBuildSystemFlow(AddAppBuildSystemFlow parent) {
        this.parent = parent;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        ConnectAppBuildSystemMsg cmsg = new ConnectAppBuildSystemMsg();
        cmsg.setUuid(parent.vo.getUuid());
        // Routes the message to a service instance chosen by resource uuid under the
        // app.buildsystem service id.
        parent.impl.bus.makeTargetServiceIdByResourceUuid(cmsg, "app.buildsystem", cmsg.getBuildSystemUuid());
        parent.impl.bus.send(cmsg, new ConnectBuildSystemCallBack(this, trigger, new AsyncBackup[]{}, trigger));
    }
}
