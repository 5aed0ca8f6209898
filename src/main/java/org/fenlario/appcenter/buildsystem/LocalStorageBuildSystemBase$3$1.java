/*
 * Workflow step that registers each image listed in the build app metadata with the target backup
 * storage, sending one AddImageMsg per image, and deletes those images on rollback. The image list
 * and the added-image list live on the parent object. The unzip step fills imageInfos, and the
 * per-image bus callback appends to addImages. One ErrorCodeList is shared by the per-image
 * callbacks and the loop's finishing callback, which turns it into next or fail.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageMsg;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageDeletionPolicyManager;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$3$1 implements Flow {
    String __name__ = "upload-images-to-bs";
    final LocalStorageBuildSystemBase$11 parent;
    private final AddBuildAppMsg msg;

    LocalStorageBuildSystemBase$3$1(LocalStorageBuildSystemBase$11 parent, AddBuildAppMsg msg) {
        this.parent = parent;
        this.msg = msg;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        // With no images there is nothing to add, so the step passes straight on without starting
        // a loop or creating the error list.
        if (this.parent.imageInfos.isEmpty()) {
            trigger.next();
            return;
        }
        ErrorCodeList errList = new ErrorCodeList();
        new While(this.parent.imageInfos).step((item, comp) -> {
            CreateImageStruct struct = (CreateImageStruct)item;
            AddImageMsg amsg = new AddImageMsg();
            amsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            amsg.setDescription(struct.getDescription());
            amsg.setName(struct.getName());
            amsg.setFormat(struct.getFormat());
            amsg.setGuestOsType(struct.getGuestOSType());
            amsg.setMediaType(struct.getMediaType());
            amsg.setPlatform(struct.getPlatform());
            amsg.setType("zstack");
            amsg.setArchitecture(struct.getArchitecture());
            // The image url is the build app's raw path, then /images/, then the file name of the
            // struct url.
            String imageUrl = String.format("%s/images/%s", this.parent.buildSystem.pathMaker.makeRawAppPath(this.msg.getBuildAppUuid()), PathUtil.fileName(struct.getUrl()));
            amsg.setUrl(imageUrl);
            amsg.setSystem(struct.isSystem());
            amsg.setSession(this.msg.getSession());
            // Sets the message's target service id from the backup storage uuid, under the image
            // service.
            this.parent.buildSystem.bus.makeTargetServiceIdByResourceUuid(amsg, "image", this.msg.getBackupStorageUuid());
            // The callback gets the loop completion both as its async backup and as the completion
            // it signals.
            this.parent.buildSystem.bus.send(amsg, new LocalStorageBuildSystemBase$3$1$2(this, comp, new AsyncBackup[0], errList, comp, this.msg, struct));
        }, 1).run(new LocalStorageBuildSystemBase$3$1$3(this, trigger, new AsyncBackup[0], errList, trigger));
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // Only images whose add succeeded are in addImages, so failed adds have nothing to delete.
        // Each deletion uses the Direct policy and is sent without a callback, so rollback
        // continues without waiting for the replies.
        this.parent.addImages.forEach(image -> {
            ImageDeletionMsg dmsg = new ImageDeletionMsg();
            dmsg.setImageUuid(image.getUuid());
            dmsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            dmsg.setDeletionPolicy(ImageDeletionPolicyManager.ImageDeletionPolicy.Direct.toString());
            this.parent.buildSystem.bus.makeTargetServiceIdByResourceUuid(dmsg, "image", this.msg.getBackupStorageUuid());
            this.parent.buildSystem.bus.send(dmsg);
        });
        trigger.rollback();
    }
}
