/*
 * Workflow step that removes image caches on this PXE server whose image has no ImageVO row. run
 * queries the orphaned cache ids and builds one local DeleteBaremetalImageCacheMsg per id. It then
 * sends all of them through a While batch. Each send runs inside the async safe advice, and each
 * reply callback marks its step done. Once every step is done, the batch completion calls next on
 * the flow; with no orphans the flow continues at once.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.SQL;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalPxeServerBase$27$1 extends NoRollbackFlow {
    private final DownloadBaremetalImageCacheMsg msg;
    String __name__ = "delete-orphan-baremetal-image-cache";
    final BaremetalPxeServerBase$27 outer;
    /**
     * Static join point for the send lambda; it is built once in the static initializer and shared
     * by every join point made in sendDeleteCache.
     */
    private static JoinPoint.StaticPart sendDeleteCacheStaticPart;

    static {
        initStaticParts();
    }

    BaremetalPxeServerBase$27$1(BaremetalPxeServerBase$27 outer, DownloadBaremetalImageCacheMsg downloadBaremetalImageCacheMsg) {
        super();
        this.outer = outer;
        this.msg = downloadBaremetalImageCacheMsg;
    }

    public void run(FlowTrigger flowTrigger, Map map) {
        // The subquery keeps caches whose imageUuid is missing from ImageVO and limits them to
        // this server; grouping by cache.id returns each id once.
        List<Long> cacheOrphans = SQL.New("select cache.id from BaremetalImageCacheVO cache where cache.imageUuid not in (select uuid from ImageVO)" +
                " and cache.pxeServerUuid = (:pxeServerUuid) group by cache.id", Long.class)
                .param("pxeServerUuid", outer.base.self.getUuid())
                .list();
        // With nothing to delete, the step continues straight away and no batch is started.
        if (cacheOrphans == null || cacheOrphans.isEmpty()) {
            flowTrigger.next();
            return;
        }
        List<DeleteBaremetalImageCacheMsg> msgs = new ArrayList<>();
        for (Long cacheId : cacheOrphans) {
            DeleteBaremetalImageCacheMsg dmsg = new DeleteBaremetalImageCacheMsg();
            dmsg.setPxeServerUuid(outer.base.self.getUuid());
            dmsg.setCacheId(cacheId);
            // Addresses the message to the local baremetal.pxeserver service.
            outer.base.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
            msgs.add(dmsg);
        }
        // all starts a step for every message. The completion runs after the steps call done, and
        // it receives the download message as its async backup.
        new While<>(msgs).all((m, comp) -> {
                    sendDeleteCache(m, comp);
                }
        ).run(new BaremetalPxeServerBase$27$1$2(this, msg, new AsyncBackup[0], flowTrigger));
    }

    private void sendDeleteCache(DeleteBaremetalImageCacheMsg m, WhileCompletion comp) {
        // the send runs inside the async safe advice
        JoinPoint point = Factory.makeJP(sendDeleteCacheStaticPart, this, this, m, comp);
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = m;
        args[2] = comp;
        args[3] = point;
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new BaremetalPxeServerBase$27$1$AjcClosure1(args),
                point);
    }

    static final void sendDeleteCache_aroundBody0(BaremetalPxeServerBase$27$1 flow, DeleteBaremetalImageCacheMsg m,
            WhileCompletion comp, JoinPoint point) {
        // The step completion is passed both as the callback's async backup and as the completion
        // that the callback marks done.
        flow.outer.base.bus.send(m, new BaremetalPxeServerBase$27$1$1(flow, comp, new AsyncBackup[0], comp));
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaremetalPxeServerBase.java", BaremetalPxeServerBase$27$1.class);
        // Describes the lambda execution for the advice, with the message and completion parameter
        // types and names.
        sendDeleteCacheStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$27$1",
                "org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg:org.fenlario.header.core.WhileCompletion",
                "m:comp", "", "void"), 1412);
    }
}
