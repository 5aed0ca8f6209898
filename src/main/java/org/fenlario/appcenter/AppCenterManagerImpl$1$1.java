/*
 * Creates and stores the database record for a published app, as the first step of the publish
 * flow. It builds a PublishAppVO from the request and from the build record held by the shared
 * flow, and saves it with status Creating. It then attaches the request's tags and an inherent
 * system tag that carries the build uuid, and advances the trigger. The record is stored in
 * shareFlow.app, which the later template step and the done handler read. On rollback the record
 * is deleted by its uuid.
 */
package org.fenlario.appcenter;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.appcenter.APIPublishAppMsg;
import org.fenlario.header.appcenter.PublishAppStatus;
import org.fenlario.header.appcenter.PublishAppVO;
import org.fenlario.header.buildapp.BuildAppStruct;
import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.tag.SystemTagCreator;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.gson.JSONObjectUtil;

class AppCenterManagerImpl$1$1 implements Flow {
    /**
     * Step label ("create app in db"), set once in the constructor.
     */
    String __name__;
    /**
     * Shared flow whose app and build fields this step reads and writes.
     */
    final AppCenterManagerImpl$1 shareFlow;
    private final APIPublishAppMsg msg;
    
    AppCenterManagerImpl$1$1(AppCenterManagerImpl$1 shareFlow, APIPublishAppMsg msg) {
        super();
        this.shareFlow = shareFlow;
        this.msg = msg;
        __name__ = "create app in db";
    }
    
    public void run(FlowTrigger trigger, Map data) {
        shareFlow.app = new PublishAppVO();
        // A uuid supplied in the request is used as is; otherwise a new uuid comes from
        // Platform.getUuid().
        if (msg.getResourceUuid() != null) {
            shareFlow.app.setUuid(msg.getResourceUuid());
        } else {
            shareFlow.app.setUuid(Platform.getUuid());
        }
        shareFlow.app.setAccountUuid(msg.getSession().getAccountUuid());
        shareFlow.app.setName(msg.getName());
        shareFlow.app.setDescription(msg.getDescription());
        shareFlow.app.setStatus(PublishAppStatus.Creating);
        shareFlow.app.setAppId(shareFlow.build.getAppId());
        shareFlow.app.setVersion(shareFlow.build.getVersion());
        shareFlow.app.setAppMetaData(shareFlow.build.getAppMetaData());
        shareFlow.app.setType(BuildAppType.zstack);
        shareFlow.app.setBuildAppUuid(shareFlow.build.getUuid());
        shareFlow.app.setTemplateContent(shareFlow.build.getTemplateContent());
        // The build's app metadata is a JSON string parsed into a BuildAppStruct. Only its VM
        // relationship is copied onto the app; the raw string is also stored unchanged above.
        BuildAppStruct meta = (BuildAppStruct)JSONObjectUtil.toObject(shareFlow.build.getAppMetaData(), BuildAppStruct.class);
        shareFlow.app.setVmRelationShip(meta.getVmRelationShip());
        // The row is written before any tags are created, so the tags refer to the uuid of a
        // stored record.
        shareFlow.manager.dbf.persistAndRefresh(shareFlow.app);
        shareFlow.manager.tagMgr.createTagsFromAPICreateMessage(msg, shareFlow.app.getUuid(), PublishAppVO.class.getSimpleName());
        SystemTagCreator creator = AppCenterSystemTags.BUILD_APP_UUID.newSystemTagCreator(shareFlow.app.getUuid());
        // The tag has a single token, buildappUuid, whose value is the uuid of the build this app
        // was published from.
        creator.setTagByTokens(CollectionDSL.map(new Map.Entry[] { CollectionDSL.e("buildappUuid", shareFlow.build.getUuid()) }));
        creator.inherent = true;
        creator.create();
        // Only reached when the persist and all tag calls returned without throwing.
        trigger.next();
    }
    
    public void rollback(FlowRollback trigger, Map data) {
        // If no app object or uuid was ever set, there is no row to delete and only the rollback
        // signal is passed on.
        if (shareFlow.app != null && shareFlow.app.getUuid() != null) {
            shareFlow.manager.dbf.removeByPrimaryKey(shareFlow.app.getUuid(), PublishAppVO.class);
        }
        trigger.rollback();
    }
}
