/*
 * First step of the add chain. It builds a new AppBuildSystemVO from the API message, persists it
 * and attaches any tags carried by the message. It stores the refreshed record on the parent,
 * where the later steps and the done handler read it. On rollback it deletes that record by uuid
 * if the parent holds one.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystemState;
import org.fenlario.header.buildsystem.AppBuildSystemStatus;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

/**
 * Create vo in db.
 * On rollback, remove vo from db
 */
class InitAddBuildSystemFlow implements Flow {
    String __name__ = "init-add-buildsystem";

    final AddAppBuildSystemFlow parent;
    private final APIAddAppBuildSystemMsg msg;

    InitAddBuildSystemFlow(AddAppBuildSystemFlow parent, APIAddAppBuildSystemMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        parent.vo = new AppBuildSystemVO();
        // A uuid supplied by the caller is kept so the stored record matches the request;
        // otherwise a fresh uuid is generated.
        if (msg.getResourceUuid() != null) {
            parent.vo.setUuid(msg.getResourceUuid());
        } else {
            parent.vo.setUuid(Platform.getUuid());
        }
        parent.vo.setUrl(msg.getUrl());
        // Enum valueOf throws for a storage type string that matches no AppBuildStorageType
        // constant, and this happens before anything is persisted.
        parent.vo.setStorageType(AppBuildStorageType.valueOf(msg.getStorageType()));
        parent.vo.setName(msg.getName());
        parent.vo.setDescription(msg.getDescription());
        parent.vo.setState(AppBuildSystemState.Enabled);
        // New records start as Enabled and Connecting. The done handler changes the status to
        // Connected only after both the deploy and connect steps succeed.
        parent.vo.setStatus(AppBuildSystemStatus.Connecting);
        parent.vo.setHostname(msg.getHostname());
        parent.vo.setSshPort(msg.getSshPort());
        parent.vo.setUsername(msg.getUsername());
        parent.vo.setPassword(msg.getPassword());
        // The parent's vo is replaced with the refreshed instance that persistence returns, so
        // later steps see the stored state.
        parent.vo = parent.impl.dbf.persistAndRefresh(parent.vo);
        parent.impl.tagMgr.createTagsFromAPICreateMessage(msg, parent.vo.getUuid(), AppBuildSystemVO.class.getSimpleName());
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // This check covers a rollback reached when this step never assigned the parent's vo.
        if (parent.vo != null) {
            parent.impl.dbf.removeByPrimaryKey(parent.vo.getUuid(), AppBuildSystemVO.class);
        }

        trigger.rollback();
    }
}
