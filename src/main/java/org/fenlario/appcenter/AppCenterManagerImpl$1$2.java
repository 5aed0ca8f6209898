/*
 * Second publish step: it asks the app service to create the app's template. It sends a
 * PublishAppMsg with the app uuid, the build uuid and the request parameters, which need the first
 * step's record. The step defines no rollback of its own; the flow continues or fails only when
 * the reply comes back to the callback.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.appcenter.PublishAppMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class AppCenterManagerImpl$1$2 extends NoRollbackFlow {
    String __name__;
    final AppCenterManagerImpl$1 shareFlow;
    private final APIPublishAppMsg msg;

    AppCenterManagerImpl$1$2(AppCenterManagerImpl$1 shareFlow, APIPublishAppMsg msg)
    {
        this.shareFlow = shareFlow;
        this.msg = msg;
        this.__name__ = "create app's template";
    }

    public void run(FlowTrigger trigger, Map data) {
        PublishAppMsg pmsg = new PublishAppMsg();
        pmsg.setAppUuid(this.shareFlow.app.getUuid());
        pmsg.setBuildAppUuid(this.shareFlow.build.getUuid());
        pmsg.setParams(this.msg.getParameters());
        // The target service id is set from the "app" service name and the app's uuid.
        this.shareFlow.manager.bus.makeTargetServiceIdByResourceUuid(pmsg, "app", this.shareFlow.app.getUuid());
        // The trigger is passed twice: once as the callback's backup and once as the object it
        // advances or fails.
        this.shareFlow.manager.bus.send(pmsg, new AppCenterManagerImpl$1$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
