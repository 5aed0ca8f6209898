/*
 * First flow of the create-build-app workflow. It fills the BuildApplicationVO shared through the
 * enclosing ShareFlow and stores it with status Creating. It then adds a publication row with out
 * id 0 and creates tags from the API message. Rollback deletes both rows by the app uuid.
 */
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

class AppBuildSystemImpl$9$1 implements Flow {

    String __name__ = "create-application-in-db";

    final AppBuildSystemImpl$9 outer;

    private final APICreateBuildAppMsg msg;


    AppBuildSystemImpl$9$1(AppBuildSystemImpl$9 outer, APICreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // A resource uuid supplied by the caller is kept; otherwise a new one is drawn. Either
        // way, the same uuid keys the app row, its publication row and its tags.
        if (msg.getResourceUuid() != null) {
            outer.avo.setUuid(msg.getResourceUuid());
        } else {
            outer.avo.setUuid(Platform.getUuid());
        }
        outer.avo.setAccountUuid(msg.getSession().getAccountUuid());
        outer.avo.setStatus(BuildApplicationStatus.Creating);
        // The text fields are set to empty strings rather than left null.
        outer.avo.setName("");
        outer.avo.setDescription("");
        outer.avo.setVersion("");
        outer.avo.setAppId("");
        outer.avo.setBuildSystemUuid(msg.getBuildSystemUuid());
        outer.avo.setTemplateContent("");
        outer.avo.setAppMetaData("");

        // The app row is stored before the publication row and the tags, and both of those read
        // the uuid set above.
        outer.appBuildSystem.dbf.persistAndRefresh(outer.avo);
        // the app's publication counter, which publishing it counts up
        BuildAppPublicationVO publication = new BuildAppPublicationVO();
        publication.setBuildAppUuid(outer.avo.getUuid());
        publication.setOutId(0L);
        outer.appBuildSystem.dbf.persist(publication);
        outer.appBuildSystem.tagMgr.createTagsFromAPICreateMessage(msg,
                outer.avo.getUuid(), BuildApplicationVO.class.getSimpleName());
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // Removes the app row and its publication row, both keyed by the app uuid, before passing
        // the rollback on.
        if (outer.avo != null) {
            outer.appBuildSystem.dbf.removeByPrimaryKey(outer.avo.getUuid(), BuildApplicationVO.class);
            outer.appBuildSystem.dbf.removeByPrimaryKey(outer.avo.getUuid(), BuildAppPublicationVO.class);
        }
        trigger.rollback();
    }
}
