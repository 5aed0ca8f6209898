/*
 * Registers each image in the shared build image info with the image service on the request's
 * backup storage, then advances the flow chain. The images come from the create-image-meta flow,
 * which stores them on the shared outer object. They are added strictly one after another, and
 * each returned inventory is recorded in outer.addImages. The first failed reply ends the loop and
 * fails the chain with that error. Rollback sends a deletion for every recorded image.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageMsg;
import org.fenlario.header.image.AddImageReply;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageDeletionPolicyManager;
import org.fenlario.header.message.MessageReply;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$1$1
extends NoRollbackFlow {
    /**
     * Flow name in the form generate-image-for-app-<app uuid>, built once in the constructor from
     * the shared app.
     */
    String __name__;
    private final CreateBuildAppMsg msg;
    final LocalStorageBuildSystemBase$5 outer;

    LocalStorageBuildSystemBase$1$1(LocalStorageBuildSystemBase$5 outer, CreateBuildAppMsg msg) {
        this.outer = outer;
        this.msg = msg;
        __name__ = String.format("generate-image-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        // With no build images there is nothing to register, so the flow skips the loop and the
        // bus and moves on.
        if (this.outer.imageInfo.getBuildImages().isEmpty()) {
            trigger.next();
            return;
        }
        // Reply callbacks write failures into this list, and the completion below decides between
        // next and fail from this list alone.
        final ErrorCodeList errList = new ErrorCodeList();
        // images are added one at a time; the first failure stops the loop
        new While<CreateImageStruct>(this.outer.imageInfo.getBuildImages()).step((item, comp) -> {
            CreateImageStruct struct = (CreateImageStruct)item;
            AddImageMsg amsg = new AddImageMsg();
            // Each image is added only to the one backup storage named in the request.
            amsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            amsg.setDescription(struct.getDescription());
            amsg.setName(struct.getName());
            amsg.setFormat(struct.getFormat());
            amsg.setGuestOsType(struct.getGuestOSType());
            amsg.setMediaType(struct.getMediaType());
            amsg.setPlatform(struct.getPlatform());
            amsg.setType("zstack");
            // The URL is the app's build path, then the file name of the data path, then images,
            // then the file name of the image's own URL; if those file names are pkg and
            // disk.qcow2, the URL is <build path>/pkg/images/disk.qcow2.
            String imageUrl = String.format("%s/%s/images/%s", this.outer.buildSystem.pathMaker.makeBuildPath(this.msg.getApp().getUuid()), PathUtil.fileName(this.msg.getDataPath()), PathUtil.fileName(struct.getUrl()));
            amsg.setUrl(imageUrl);
            amsg.setSystem(struct.isSystem());
            amsg.setSession(this.msg.getSession());
            // Routes the message to the image service instance chosen by the backup storage UUID.
            this.outer.buildSystem.bus.makeTargetServiceIdByResourceUuid(amsg, "image", this.msg.getBackupStorageUuid());
            this.outer.buildSystem.bus.send(amsg, new CloudBusCallBack(comp, new AsyncBackup[0]){

                @Override
                public void run(MessageReply reply) {
                    // On failure the error is kept and allDone, not done, ends the While, so no
                    // further images are sent.
                    if (!reply.isSuccess()) {
                        errList.getCauses().add(reply.getError());
                        comp.allDone();
                    } else {
                        AddImageReply rly = (AddImageReply)reply.castReply();
                        // Recorded before addImageToRef runs, so rollback still sees the image if a
                        // later step fails.
                        outer.addImages.add(rly.getInventory());
                        // Links the new image to the app, the backup storage and the file name
                        // taken from the image's source URL.
                        outer.buildSystem.addImageToRef(rly.getInventory(), msg.getApp().getUuid(), msg.getBackupStorageUuid(), PathUtil.fileName(struct.getUrl()));
                        comp.done();
                    }
                }
            });
        }, 1).run(new WhileDoneCompletion(trigger, new AsyncBackup[0]){

            public void done(ErrorCodeList errorCodeList) {
                if (errList.getCauses().isEmpty()) {
                    trigger.next();
                } else {
                    // Fails the chain with the first recorded cause, the reply error from the
                    // image that could not be added.
                    trigger.fail((ErrorCode)errList.getCauses().get(0));
                }
            }
        });
    }

    public void rollback(FlowRollback trigger, Map data) {
        // Only images whose add reply succeeded were recorded, so failed or unsent adds get no
        // deletion.
        this.outer.addImages.forEach(image -> {
            ImageDeletionMsg dmsg = new ImageDeletionMsg();
            dmsg.setImageUuid(image.getUuid());
            dmsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            dmsg.setDeletionPolicy(ImageDeletionPolicyManager.ImageDeletionPolicy.Direct.toString());
            this.outer.buildSystem.bus.makeTargetServiceIdByResourceUuid(dmsg, "image", this.msg.getBackupStorageUuid());
            // Sent without a callback, so replies are not awaited and deletion errors do not reach
            // the rollback.
            this.outer.buildSystem.bus.send(dmsg);
        });
        // Rollback continues right after the deletions are queued, not after they finish.
        trigger.rollback();
    }
}
