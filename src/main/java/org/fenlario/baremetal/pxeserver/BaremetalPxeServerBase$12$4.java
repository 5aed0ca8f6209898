/*
 * Workflow step that deletes every image cache recorded against the pxe server being deleted. run
 * looks up the cache ids by the message's uuid and builds one DeleteBaremetalImageCacheMsg per id,
 * each routed to that server. It then drives the messages through While.all, whose completion
 * object is built with the flow trigger. Each send goes through deleteImageCache, which wraps the
 * bus call in AsyncSafeAspect's around advice using the static join point built once in the static
 * initializer.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalPxeServerBase$12$4 extends NoRollbackFlow {
    String __name__ = "delete-baremetal-image-cache-on-pxeserver";

    private final DeleteBaremetalPxeServerMsg msg;
    final BaremetalPxeServerBase$12 task;
    /**
     * Static join point describing lambda$0's execution. ajc$preClinit fills it once, and every
     * deleteImageCache call reuses it instead of rebuilding the signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Must run before any instance exists, because deleteImageCache passes ajc$tjp_0 to
        // Factory.makeJP.
        ajc$preClinit();
    }

    BaremetalPxeServerBase$12$4(final BaremetalPxeServerBase$12 task, final DeleteBaremetalPxeServerMsg msg) {
        super();
        this.task = task;
        this.msg = msg;
    }

    public void run(final FlowTrigger trigger, final Map data) {
        // Only the id column is selected, so full cache rows are never loaded just to build delete
        // messages.
        List<Long> cacheIds = Q.New(BaremetalImageCacheVO.class)
                .eq(BaremetalImageCacheVO_.pxeServerUuid, msg.getUuid())
                .select(BaremetalImageCacheVO_.id)
                .listValues();
        // A null or empty result means there is nothing to delete, so the step advances at once
        // instead of starting a While over an empty list.
        if (cacheIds == null || cacheIds.isEmpty()) {
            trigger.next();
            return;
        }
        // one delete message per image cache, routed to this pxe server
        List<DeleteBaremetalImageCacheMsg> dmsgs = new ArrayList<>();
        for (Long cacheId : cacheIds) {
            DeleteBaremetalImageCacheMsg dmsg = new DeleteBaremetalImageCacheMsg();
            dmsg.setCacheId(cacheId);
            dmsg.setPxeServerUuid(msg.getUuid());
            // The target service id comes from the pxe server uuid, so each delete is addressed to
            // the baremetal.pxeserver service for this particular server.
            this.task.base.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", msg.getUuid());
            dmsgs.add(dmsg);
        }
        // all runs deleteImageCache for every message in the list. The completion object is built
        // with the trigger, so the outcome of the whole batch is what moves the flow on.
        new While<>(dmsgs).all((dmsg, completion) -> deleteImageCache(dmsg, completion))
                .run(new BaremetalPxeServerBase$12$4$2(this, trigger, new AsyncBackup[0], trigger));
    }

    private void deleteImageCache(DeleteBaremetalImageCacheMsg dmsg, WhileCompletion completion) {
        // The runtime join point carries this, dmsg and completion. The around advice receives it
        // together with the closure that performs the actual send.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dmsg, completion);
        // The closure holds this, dmsg, completion and the join point. The advice decides when the
        // send inside it runs.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new BaremetalPxeServerBase$12$4$AjcClosure1(new Object[]{this, dmsg, completion, point}), point);
    }

    static final void lambda$0_aroundBody0(BaremetalPxeServerBase$12$4 self, DeleteBaremetalImageCacheMsg dmsg,
            WhileCompletion completion, JoinPoint point) {
        // The reply handler is built with the completion, so each cache delete's reply can finish
        // its own iteration of the While.
        self.task.base.bus.send(dmsg,
                new BaremetalPxeServerBase$12$4$1(self, completion, new AsyncBackup[0], completion));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaremetalPxeServerBase.java", BaremetalPxeServerBase$12$4.class);
        // Registers the body as the method execution of lambda$0, which takes (dmsg, completion)
        // and returns void. Advice matched against it sees that signature rather than run's.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$12$4",
                "org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg:org.fenlario.header.core.WhileCompletion",
                "dmsg:completion", "", "void"), 784);
    }
}
