/*
 * Workflow step that deletes each image of a build app from the backup storages that reference it.
 * run walks the image UUID list with While. Each step calls deleteImage, which goes through
 * AsyncSafeAspect's around advice before deleteImageBody sends an ImageDeletionMsg. Failed replies
 * are gathered in one ErrorCodeList shared by every step, and each step still completes, so one
 * failure does not stop later images. DeleteImagesDone then fails the flow on the first collected
 * error or moves on. As a NoRollbackFlow it defines no undo.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.Q;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageBackupStorageRefVO_;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageDeletionPolicyManager;
import org.fenlario.header.message.MessageReply;

class DeleteImagesFlow extends NoRollbackFlow {
    String __name__ = "delete images from buildapp";

    private final LocalStorageBuildSystemBase base;
    /**
     * Raw list of image UUIDs; run casts each element to String, so any other element type fails
     * at that cast.
     */
    private final List images;
    // join point describing deleteImage, handed to AsyncSafeAspect
    private static JoinPoint.StaticPart deleteImageStaticPart;

    static {
        // Builds the static join point once, at class load, before any deleteImage call needs it.
        initJoinPoints();
    }

    DeleteImagesFlow(LocalStorageBuildSystemBase base, List images) {
        this.base = base;
        this.images = images;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        final ErrorCodeList errList = new ErrorCodeList();
        new While<>(images).step((imageUuid, comp) -> {
            deleteImage(errList, (String) imageUuid, comp);
        }, 1).run(new DeleteImagesDone(trigger, new AsyncBackup[0], errList, trigger));
    }

    private void deleteImage(final ErrorCodeList errList, String imageUuid, WhileCompletion comp) {
        Object[] args = new Object[3];
        args[0] = errList;
        args[1] = imageUuid;
        args[2] = comp;
        // The join point carries the three arguments for AsyncSafeAspect and is also kept in state
        // slot 4 for the body.
        JoinPoint point = Factory.makeJP(deleteImageStaticPart, this, this, args);
        // The slot order must match the casts in DeleteImagesFlowClosure1: flow, error list, image
        // UUID, completion, join point.
        Object[] state = new Object[5];
        state[0] = this;
        state[1] = errList;
        state[2] = imageUuid;
        state[3] = comp;
        state[4] = point;
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new DeleteImagesFlowClosure1(state), point);
    }

    static final void deleteImageBody(DeleteImagesFlow flow, final ErrorCodeList errList, String imageUuid,
            final WhileCompletion comp, JoinPoint point) {
        // delete the image from all backup storages holding it
        ImageDeletionMsg dmsg = new ImageDeletionMsg();
        dmsg.setImageUuid(imageUuid);
        // Looks up every backup storage UUID that holds this image. An image with no refs yields
        // an empty list, and the message is still sent.
        List<String> bsUuids = Q.New(ImageBackupStorageRefVO.class).select(ImageBackupStorageRefVO_.backupStorageUuid).eq(ImageBackupStorageRefVO_.imageUuid, imageUuid).listValues();
        dmsg.setBackupStorageUuids(bsUuids);
        // The policy is set explicitly to Direct for every image.
        dmsg.setDeletionPolicy(ImageDeletionPolicyManager.ImageDeletionPolicy.Direct.toString());
        // Routes the message to the image service target chosen by the image UUID.
        flow.base.bus.makeTargetServiceIdByResourceUuid(dmsg, "image", imageUuid);
        flow.base.bus.send(dmsg, new CloudBusCallBack(comp, new AsyncBackup[0]) {
            @Override
            public void run(MessageReply reply) {
                // A failure is recorded, not passed on. For example, with three images where the
                // second fails, all three are tried and only the second's error lands in errList.
                if (!reply.isSuccess()) {
                    errList.getCauses().add(reply.getError());
                }
                // always return success
                comp.done();
            }
        });
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LocalStorageBuildSystemBase.java", DeleteImagesFlow.class);
        // Describes deleteImage's signature (declaring type, parameter types and names, void
        // return) for the join point; the other literals are passed to Factory as they stand.
        deleteImageStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "deleteImage",
                "org.fenlario.appcenter.buildsystem.DeleteImagesFlow",
                "org.fenlario.header.errorcode.ErrorCodeList:java.lang.String:org.fenlario.header.core.WhileCompletion",
                "errList:imageUuid:comp", "", "void"), 565);
    }
}
