/*
 * Second flow of the create-build-app workflow. It sends a CreateBuildAppMsg carrying the stored
 * app, data path, backup storage and session to the app.buildsystem service, routed by the build
 * system uuid. The workflow waits for AppBuildSystemImpl$9$2$1 to advance or fail it. As a
 * NoRollbackFlow, it has no undo step of its own.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.BuildApplicationInventory;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppBuildSystemImpl$9$2 extends NoRollbackFlow {

    String __name__;

    final AppBuildSystemImpl$9 outer;
    private final APICreateBuildAppMsg msg;

    AppBuildSystemImpl$9$2(AppBuildSystemImpl$9 outer, APICreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
        // For example, build system uuid bs1 gives create-application-on-buildsystem-bs1.
        __name__ = String.format("create-application-on-buildsystem-%s", msg.getBuildSystemUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        CreateBuildAppMsg cmsg = new CreateBuildAppMsg();
        cmsg.setBuildSystemUuid(msg.getBuildSystemUuid());
        // Reads avo after the first flow has persisted it, so the inventory carries the chosen
        // uuid and status Creating.
        cmsg.setApp(BuildApplicationInventory.valueOf(outer.avo));
        cmsg.setDataPath(msg.getDataPath());
        cmsg.setBackupStorageUuid(msg.getBackupStorageUuid());
        cmsg.setSession(msg.getSession());

        outer.appBuildSystem.bus.makeTargetServiceIdByResourceUuid(cmsg,
                "app.buildsystem", cmsg.getBuildSystemUuid());
        outer.appBuildSystem.bus.send(cmsg, new AppBuildSystemImpl$9$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
