/*
 * Flow step of the build-app chain that registers each build image of the app as an image on the
 * requested backup storage. run walks imageInfo's build images with While, and each step calls
 * addImage. addImage wraps the step body in AsyncSafeAspect around advice using a join point and a
 * closure. The body sends an AddImageMsg whose reply goes to AddImageCallback together with the
 * shared error list. When the loop ends, LocalStorageBuildSystemBase$5$3$2 advances or fails the
 * trigger. rollback sends a direct-policy ImageDeletionMsg for each image in the context's
 * addImages.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.buildapp.CreateBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageMsg;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageDeletionPolicyManager;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$5$3 extends AddImageFlow {
    /**
     * Step name, built from the app uuid; an app with uuid abc gives generate-image-for-app-abc.
     */
    String __name__;
    final LocalStorageBuildSystemBase$5 outer;
    private final CreateBuildAppMsg msg;
    /**
     * Join-point descriptor for the add-image body. The static initializer fills it once through
     * ajc$preClinit, before any addImage call can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    LocalStorageBuildSystemBase$5$3(LocalStorageBuildSystemBase$5 outer, CreateBuildAppMsg createBuildAppMsg) {
        super(outer);
        this.outer = outer;
        this.msg = createBuildAppMsg;
        this.__name__ = String.format("generate-image-for-app-%s", outer.app.getUuid());
    }

    @Override
    public void run(FlowTrigger flowTrigger, Map map) {
        // With no build images there is nothing to add, so the step completes without starting a
        // loop or creating an error list.
        if (this.outer.imageInfo.getBuildImages().isEmpty()) {
            flowTrigger.next();
            return;
        }
        // A single list is shared by every add-image callback and by the final completion, so
        // failures from any image end up in one place.
        ErrorCodeList errorCodeList = new ErrorCodeList();
        // Each build image becomes one loop step that calls addImage with the shared list and that
        // step's completion. The completion receives flowTrigger both as its run-while backup and
        // as the trigger it later advances or fails.
        new While(this.outer.imageInfo.getBuildImages()).step((item, completion) -> addImage(this.msg, errorCodeList, (CreateImageStruct) item, completion), 1).run(new LocalStorageBuildSystemBase$5$3$2(this, flowTrigger, new AsyncBackup[0], errorCodeList, flowTrigger));
    }

    // deletes the images added by this flow from the backup storage
    @Override
    public void rollback(FlowRollback flowRollback, Map map) {
        // No reply callback is given to send, so deletion outcomes are not observed and rollback
        // does not wait for them.
        this.outer.addImages.forEach(image -> {
            ImageDeletionMsg imageDeletionMsg = new ImageDeletionMsg();
            imageDeletionMsg.setImageUuid(image.getUuid());
            imageDeletionMsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            imageDeletionMsg.setDeletionPolicy(ImageDeletionPolicyManager.ImageDeletionPolicy.Direct.toString());
            // Routes to the image service chosen by the backup storage uuid, which is the same
            // routing used when the images were added.
            this.outer.buildSystem.bus.makeTargetServiceIdByResourceUuid(imageDeletionMsg, "image", this.msg.getBackupStorageUuid());
            this.outer.buildSystem.bus.send(imageDeletionMsg);
        });
        // Rollback continues immediately after the deletions are queued.
        flowRollback.rollback();
    }

    private void addImage(CreateBuildAppMsg createBuildAppMsg, ErrorCodeList errorCodeList, CreateImageStruct createImageStruct, WhileCompletion whileCompletion) {
        // The join point carries this flow and the four step arguments so that the AsyncSafeAspect
        // advice can see them.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{createBuildAppMsg, errorCodeList, createImageStruct, whileCompletion});
        // The closure's state order (this, message, list, struct, completion, join point) must
        // match the casts in LocalStorageBuildSystemBase$5$3$AjcClosure1.run.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new LocalStorageBuildSystemBase$5$3$AjcClosure1(new Object[]{this, createBuildAppMsg, errorCodeList, createImageStruct, whileCompletion, joinPoint}), joinPoint);
    }

    /**
     * Step body: copies name, description, format, guest OS, media type, platform and the system
     * flag from the struct into an AddImageMsg aimed at the request's backup storage.
     */
    static final void lambda$0_aroundBody0(LocalStorageBuildSystemBase$5$3 flow, CreateBuildAppMsg createBuildAppMsg, ErrorCodeList errorCodeList, CreateImageStruct createImageStruct, WhileCompletion whileCompletion, JoinPoint joinPoint) {
        AddImageMsg addImageMsg = new AddImageMsg();
        addImageMsg.setBackupStorageUuids(CollectionDSL.list(createBuildAppMsg.getBackupStorageUuid()));
        addImageMsg.setDescription(createImageStruct.getDescription());
        addImageMsg.setName(createImageStruct.getName());
        addImageMsg.setFormat(createImageStruct.getFormat());
        addImageMsg.setGuestOsType(createImageStruct.getGuestOSType());
        addImageMsg.setMediaType(createImageStruct.getMediaType());
        addImageMsg.setPlatform(createImageStruct.getPlatform());
        addImageMsg.setType("zstack");
        // The URL is the build path, the data path file name, images, and the image file name. For
        // example, build path /b/app1 with file names data.tar and disk.qcow2 yields
        // /b/app1/data.tar/images/disk.qcow2.
        addImageMsg.setUrl(String.format("%s/%s/images/%s", flow.outer.buildSystem.pathMaker.makeBuildPath(createBuildAppMsg.getApp().getUuid()), PathUtil.fileName(createBuildAppMsg.getDataPath()), PathUtil.fileName(createImageStruct.getUrl())));
        addImageMsg.setSystem(createImageStruct.isSystem());
        // The add runs under the same session as the build request.
        addImageMsg.setSession(createBuildAppMsg.getSession());
        flow.outer.buildSystem.bus.makeTargetServiceIdByResourceUuid(addImageMsg, "image", createBuildAppMsg.getBackupStorageUuid());
        // The callback receives this step's completion and the shared error list. The loop moves
        // on only when that completion is signaled.
        flow.outer.buildSystem.bus.send(addImageMsg, new AddImageCallback(flow, whileCompletion, new AsyncBackup[0], errorCodeList, whileCompletion, createBuildAppMsg, createImageStruct));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LocalStorageBuildSystemBase.java", LocalStorageBuildSystemBase$5$3.class);
        // Describes the body as lambda$0 with parameters arg0, arg1, struct and comp. addImage
        // builds its join point from this descriptor.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$0", "org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemBase$5$3", "org.fenlario.header.buildapp.CreateBuildAppMsg:org.fenlario.header.errorcode.ErrorCodeList:org.fenlario.header.buildapp.CreateImageStruct:org.fenlario.header.core.WhileCompletion", "arg0:arg1:struct:comp", "", "void"), 441);
    }
}
