/*
 * Workflow step that frees room in this PXE server's image cache before a new image is downloaded.
 * run compares the server's available capacity with the image's actual size plus the reserved
 * capacity. If that fits, the flow continues. Otherwise run picks caches on this server, least
 * utilized first, until their sizes cover the image size. If all caches together fall short, the
 * flow fails. Otherwise the chosen deletions are sent in parallel through a While batch, and its
 * completion resumes the flow.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.Tuple;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerGlobalConfig;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.image.ImageAO_;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.SizeUtils;

class BaremetalPxeServerBase$27$2 extends NoRollbackFlow {
    private final DownloadBaremetalImageCacheMsg msg;
    String __name__ = "make-space-for-new-image";
    final BaremetalPxeServerBase$27 outer;
    /**
     * Static join point for the send lambda; it is built once in the static initializer and shared
     * by every join point made in sendDeleteCache.
     */
    private static JoinPoint.StaticPart sendDeleteCacheStaticPart;

    static {
        initStaticParts();
    }

    BaremetalPxeServerBase$27$2(BaremetalPxeServerBase$27 outer, DownloadBaremetalImageCacheMsg downloadBaremetalImageCacheMsg) {
        super();
        this.outer = outer;
        this.msg = downloadBaremetalImageCacheMsg;
    }

    public void run(FlowTrigger flowTrigger, Map map) {
        // The actual size of the image, looked up by uuid, also serves as the running amount still
        // to free in the loop below.
        Long sizeInNeed = Q.New(ImageVO.class).eq(ResourceVO_.uuid, msg.getImageUuid()).select(ImageAO_.actualSize)
                .findValue();
        long sizeLeft = outer.base.self.getAvailableCapacity();
        // Reserved capacity is a size string in global config, converted to bytes, that must stay
        // free in addition to the image.
        long reserved = SizeUtils.sizeStringToBytes(BaremetalPxeServerGlobalConfig.RESERVED_CAPACITY.value());
        // The comparison is strict. With 100 left, an image of 30 and 20 reserved, 100 > 50 and
        // nothing is deleted. With exactly 50 left, deletion starts.
        if (sizeLeft > sizeInNeed + reserved) {
            flowTrigger.next();
            return;
        }
        List<DeleteBaremetalImageCacheMsg> msgs = new ArrayList<>();
        // Caches on this server come back lowest utilization first, so the least used ones are
        // chosen for deletion first.
        List<Tuple> tuples = Q.New(BaremetalImageCacheVO.class)
                .select(BaremetalImageCacheVO_.id, BaremetalImageCacheVO_.actualSize)
                .eq(BaremetalImageCacheVO_.pxeServerUuid, outer.base.self.getUuid())
                .orderBy(BaremetalImageCacheVO_.utilization, SimpleQuery.Od.ASC)
                .listTuple();

        for (Tuple tuple : tuples) {
            Long cacheId = tuple.get(0, Long.class);
            Long imageSize = tuple.get(1, Long.class);

            DeleteBaremetalImageCacheMsg dmsg = new DeleteBaremetalImageCacheMsg();
            dmsg.setPxeServerUuid(outer.base.self.getUuid());
            dmsg.setCacheId(cacheId);
            outer.base.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
            msgs.add(dmsg);
            // Stops once a single cache covers the remainder. For example, a need of 10 with
            // caches of 4, 3 and 8 queues all three: 10 drops to 6, then to 3, and 3 < 8 sets it
            // to 0.
            if (sizeInNeed < imageSize) {
                sizeInNeed = 0L;
                break;
            } else {
                sizeInNeed -= imageSize;
            }
        }
        // A non-zero remainder means every cache was queued and they still fell short. For
        // example, a need of 10 with caches of 4 and 3 leaves 3, so the flow fails and no deletion
        // is sent.
        if (0L != sizeInNeed) {
            flowTrigger.fail(Platform.operr("no enough space left in baremetal image cache for image[uuid:%s]", msg.getImageUuid()));
            return;
        }

        // Deletions go out only after the queued caches cover the need. The completion calls next
        // whatever errors the steps report.
        new While<>(msgs).all((m, comp) -> {
                    sendDeleteCache(m, comp);
                }
        ).run(new BaremetalPxeServerBase$27$2$2(this, msg, new AsyncBackup[0], flowTrigger));
    }

    private void sendDeleteCache(DeleteBaremetalImageCacheMsg m, WhileCompletion comp) {
        // the send runs inside the async safe advice
        JoinPoint point = Factory.makeJP(sendDeleteCacheStaticPart, this, this, m, comp);
        Object[] args = new Object[4];
        args[0] = this;
        args[1] = m;
        args[2] = comp;
        args[3] = point;
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new BaremetalPxeServerBase$27$2$AjcClosure1(args),
                point);
    }

    static final void sendDeleteCache_aroundBody0(BaremetalPxeServerBase$27$2 flow, DeleteBaremetalImageCacheMsg m,
            WhileCompletion comp, JoinPoint point) {
        // The step completion serves both as the callback's async backup and as the completion it
        // marks done.
        flow.outer.base.bus.send(m, new BaremetalPxeServerBase$27$2$1(flow, comp, new AsyncBackup[0], comp));
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BaremetalPxeServerBase.java", BaremetalPxeServerBase$27$2.class);
        // Describes the lambda execution for the advice, with the message and completion parameter
        // types and names.
        sendDeleteCacheStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$0", "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$27$2",
                "org.fenlario.header.baremetal.pxeserver.DeleteBaremetalImageCacheMsg:org.fenlario.header.core.WhileCompletion",
                "m:comp", "", "void"), 1472);
    }
}
