/*
 * Second workflow step. It builds an AddBuildAppMsg from the new app's UUID, the source URL, the
 * backup storage UUID and the caller's session. It routes the message to the app.buildsystem
 * service picked by that backup storage UUID and sends it. The reply callback decides whether the
 * workflow continues, and as a NoRollbackFlow this step undoes nothing on failure.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppBuildSystemImpl$13$2 extends NoRollbackFlow {
    String __name__ = "create build-app in storage";
    final AppBuildSystemImpl$13 outer;
    private final APIAddBuildAppMsg msg;

    AppBuildSystemImpl$13$2(AppBuildSystemImpl$13 outer, APIAddBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        AddBuildAppMsg amsg = new AddBuildAppMsg();
        // The UUID comes from the shared record, so the database step must have run first.
        amsg.setBuildAppUuid(outer.buildapp.getUuid());
        amsg.setUrl(msg.getUrl());
        amsg.setBackupStorageUuid(msg.getBackupStorageUuid());
        amsg.setSession(msg.getSession());
        outer.buildSystem.bus.makeTargetServiceIdByResourceUuid(amsg, "app.buildsystem", msg.getBackupStorageUuid());
        
        // The trigger is passed both as the backup and as the trigger the callback moves on or
        // fails.
        outer.buildSystem.bus.send(amsg, new AppBuildSystemImpl$13$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
