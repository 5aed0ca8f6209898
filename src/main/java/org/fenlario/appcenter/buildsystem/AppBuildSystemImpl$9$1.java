package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppPublicationVO;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

/**
 * First flow. It persists the application row in Creating status before the build system is
 * called.
 */
class AppBuildSystemImpl$9$1 implements Flow {

    String __name__ = "create-application-in-db";

    final AppBuildSystemImpl$9 this$0;

    private final APICreateBuildAppMsg msg;


    AppBuildSystemImpl$9$1(AppBuildSystemImpl$9 this$0, APICreateBuildAppMsg msg) {
        this.this$0 = this$0;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // A caller-supplied resource UUID wins. Otherwise a fresh one is generated.
        if (msg.getResourceUuid() != null) {
            this$0.avo.setUuid(msg.getResourceUuid());
        } else {
            this$0.avo.setUuid(Platform.getUuid());
        }
        this$0.avo.setAccountUuid(msg.getSession().getAccountUuid());
        this$0.avo.setStatus(BuildApplicationStatus.Creating);
        // Text fields start as empty strings, not null.
        this$0.avo.setName("");
        this$0.avo.setDescription("");
        this$0.avo.setVersion("");
        this$0.avo.setAppId("");
        this$0.avo.setBuildSystemUuid(msg.getBuildSystemUuid());
        this$0.avo.setTemplateContent("");
        this$0.avo.setAppMetaData("");

        this$0.appBuildSystem.dbf.persistAndRefresh(this$0.avo);
        // the app's publication counter, which publishing it counts up
        BuildAppPublicationVO publication = new BuildAppPublicationVO();
        publication.setBuildAppUuid(this$0.avo.getUuid());
        publication.setOutId(0L);
        this$0.appBuildSystem.dbf.persist(publication);
        // Tags need the persisted UUID, so this call must follow the persist.
        this$0.appBuildSystem.tagMgr.createTagsFromAPICreateMessage(msg,
                this$0.avo.getUuid(), BuildApplicationVO.class.getSimpleName());
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // Deletes the row by UUID when a later flow fails.
        if (this$0.avo != null) {
            this$0.appBuildSystem.dbf.removeByPrimaryKey(this$0.avo.getUuid(), BuildApplicationVO.class);
            this$0.appBuildSystem.dbf.removeByPrimaryKey(this$0.avo.getUuid(), BuildAppPublicationVO.class);
        }
        trigger.rollback();
    }
}
