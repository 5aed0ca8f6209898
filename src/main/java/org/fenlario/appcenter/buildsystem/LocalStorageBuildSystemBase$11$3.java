/*
 * Workflow step that registers each image described in the enclosing flow's imageInfos on the
 * request's backup storage, then reports the result to the flow trigger. run walks imageInfos with
 * a While loop. Each item passes through an AsyncSafeAspect around advice into
 * lambda$0_aroundBody0, which sends an AddImageMsg whose callback records successes and collects
 * errors in one shared ErrorCodeList. A completion reads that list when the loop ends. Rollback
 * sends a direct-deletion message for every image the callbacks recorded in addImages.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.buildapp.AddBuildAppMsg;
import org.fenlario.header.buildapp.CreateImageStruct;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.image.AddImageMsg;
import org.fenlario.header.image.ImageDeletionMsg;
import org.fenlario.header.image.ImageDeletionPolicyManager;
import org.fenlario.utils.CollectionDSL;
import org.fenlario.utils.path.PathUtil;

class LocalStorageBuildSystemBase$11$3 implements Flow {
    /**
     * Static join point for lambda$0, built once at class initialisation by ajc$preClinit and
     * reused for every per-image call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    String __name__ = "upload-images-to-bs";
    final LocalStorageBuildSystemBase$11 flow;
    private final AddBuildAppMsg msg;

    static {
        // Must run before any _lambda$0 call, since each call passes ajc$tjp_0 to Factory.makeJP.
        ajc$preClinit();
    }

    LocalStorageBuildSystemBase$11$3(LocalStorageBuildSystemBase$11 flow, AddBuildAppMsg addBuildAppMsg) {
        this.flow = flow;
        this.msg = addBuildAppMsg;
    }

    public void run(FlowTrigger trigger, Map data) {
        // With no images the loop is skipped, but next is still called so the flow proceeds.
        if (this.flow.imageInfos.isEmpty()) {
            trigger.next();
            return;
        }
        // One list per run, shared by every item's callback and the final completion; it stays
        // empty unless some AddImageMsg reply failed.
        ErrorCodeList errList = new ErrorCodeList();
        new While(this.flow.imageInfos).step((struct, completion) -> {
            _lambda$0(this.msg, errList, (CreateImageStruct) struct, completion);
        }, 1).run(new LocalStorageBuildSystemBase$11$3$2(this, trigger, new AsyncBackup[0], errList, trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // Only images whose add succeeded are in addImages, so a failed upload is not deleted
        // here.
        this.flow.addImages.forEach((image) -> {
            ImageDeletionMsg dmsg = new ImageDeletionMsg();
            dmsg.setImageUuid(image.getUuid());
            dmsg.setBackupStorageUuids(CollectionDSL.list(this.msg.getBackupStorageUuid()));
            dmsg.setDeletionPolicy(ImageDeletionPolicyManager.ImageDeletionPolicy.Direct.toString());
            this.flow.buildSystem.bus.makeTargetServiceIdByResourceUuid(dmsg, "image", this.msg.getBackupStorageUuid());
            this.flow.buildSystem.bus.send(dmsg);
        });
        // The deletion messages are sent without a callback and rollback continues at once, so it
        // neither waits for nor checks the deletions.
        trigger.rollback();
    }

    private void _lambda$0(AddBuildAppMsg msg, ErrorCodeList errList, CreateImageStruct struct, WhileCompletion comp) {
        // Each call builds a fresh join point carrying the four arguments for the around advice.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{msg, errList, struct, comp});
        AroundClosure ajc$aroundClosure = new LocalStorageBuildSystemBase$11$3$AjcClosure1(new Object[]{this, msg, errList, struct, comp, point});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(ajc$aroundClosure, point);
    }

    static final void lambda$0_aroundBody0(LocalStorageBuildSystemBase$11$3 temp, AddBuildAppMsg msg, ErrorCodeList errList, CreateImageStruct struct, WhileCompletion comp, JoinPoint joinPoint) {
        AddImageMsg amsg = new AddImageMsg();
        amsg.setBackupStorageUuids(CollectionDSL.list(msg.getBackupStorageUuid()));
        amsg.setDescription(struct.getDescription());
        amsg.setName(struct.getName());
        amsg.setFormat(struct.getFormat());
        amsg.setGuestOsType(struct.getGuestOSType());
        amsg.setMediaType(struct.getMediaType());
        amsg.setPlatform(struct.getPlatform());
        amsg.setType("zstack");
        amsg.setArchitecture(struct.getArchitecture());
        // Points the add at the unzipped copy: a raw path R and a struct URL file name F give
        // R/images/F, not the struct's original URL.
        amsg.setUrl(String.format("%s/images/%s", new Object[]{temp.flow.buildSystem.pathMaker.makeRawAppPath(msg.getBuildAppUuid()), PathUtil.fileName(struct.getUrl())}));
        amsg.setSystem(struct.isSystem());
        amsg.setSession(msg.getSession());
        temp.flow.buildSystem.bus.makeTargetServiceIdByResourceUuid(amsg, "image", msg.getBackupStorageUuid());
        // comp is passed both as the callback's AsyncBackup and as the completion it signals after
        // each reply.
        temp.flow.buildSystem.bus.send(amsg, new LocalStorageBuildSystemBase$11$3$1(temp, comp, new AsyncBackup[0], errList, comp, msg, struct));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LocalStorageBuildSystemBase.java", LocalStorageBuildSystemBase$11$3.class);
        // Describes lambda$0 as a method-execution join point, with its parameter types, argument
        // names and void return.
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1002", "lambda$0", "org.fenlario.appcenter.buildsystem.LocalStorageBuildSystemBase$11$3", "org.fenlario.header.buildapp.AddBuildAppMsg:org.fenlario.header.errorcode.ErrorCodeList:org.fenlario.header.buildapp.CreateImageStruct:org.fenlario.header.core.WhileCompletion", "arg0:arg1:struct:comp", "", "void"), 825);
    }
}
