/*
 * First step of the add-build-app workflow. It fills the app record shared with the enclosing flow
 * with the caller's account, status Creating, empty text fields and a UUID. It then saves that
 * record, saves a publication row whose counter starts at zero, and creates tags from the API
 * message. On success it hands control to the storage step through trigger.next(). If a later step
 * fails, rollback deletes both rows by the app's UUID and passes the rollback back along the
 * chain.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppPublicationVO;
import org.fenlario.header.buildapp.BuildApplicationStatus;
import org.fenlario.header.buildapp.BuildApplicationVO;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

class AppBuildSystemImpl$13$1 implements Flow {
    String __name__ = "create build-app in db";
    final AppBuildSystemImpl$13 outer;
    private final APIAddBuildAppMsg msg;

    AppBuildSystemImpl$13$1(AppBuildSystemImpl$13 outer, APIAddBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        outer.buildapp.setAccountUuid(msg.getSession().getAccountUuid());
        outer.buildapp.setStatus(BuildApplicationStatus.Creating);
        outer.buildapp.setDescription("");
        outer.buildapp.setName("");
        // A UUID supplied in the message is kept, so the caller gets the identifier it asked for;
        // otherwise Platform generates a new one.
        if (msg.getResourceUuid() != null) {
            outer.buildapp.setUuid(msg.getResourceUuid());
        } else {
            outer.buildapp.setUuid(Platform.getUuid());
        }
        outer.buildapp.setVersion("");
        outer.buildapp.setAppId("");
        outer.buildapp.setTemplateContent("");
        outer.buildapp.setAppMetaData("");
        // The app row is saved first; the publication row and the tags below both refer to its
        // UUID.
        outer.buildSystem.dbf.persistAndRefresh(outer.buildapp);
        // the app's publication counter, which publishing it counts up
        BuildAppPublicationVO publication = new BuildAppPublicationVO();
        publication.setBuildAppUuid(outer.buildapp.getUuid());
        publication.setOutId(0L);
        outer.buildSystem.dbf.persist(publication);
        outer.buildSystem.tagMgr.createTagsFromAPICreateMessage(msg, outer.buildapp.getUuid(), BuildApplicationVO.class.getSimpleName());
        
        
        // Reached only when every write above has returned without throwing, so the storage step
        // starts only after both rows exist.
        trigger.next();
    }

    public void rollback(FlowRollback trigger, Map data) {
        // The UUID is set in run before anything is saved, so a null here means run stopped before
        // any write and there is nothing to delete.
        if (outer.buildapp.getUuid() != null) {
            outer.buildSystem.dbf.removeByPrimaryKey(outer.buildapp.getUuid(), BuildApplicationVO.class);
            outer.buildSystem.dbf.removeByPrimaryKey(outer.buildapp.getUuid(), BuildAppPublicationVO.class);
        }

        // Passes the rollback on once this step's rows are removed.
        trigger.rollback();
    }
}
