/*
 * Database batch that picks the PXE server a baremetal instance should boot from, returning null
 * when none fits. A server already recorded on the instance is reused as is. Otherwise the
 * candidates are the servers attached to the instance's cluster. The first candidate that already
 * caches the instance's image wins; failing that, the one with the most available capacity above
 * the image size plus a configured reserve is chosen. The allocate flow runs it through execute
 * and treats null as failure.
 */
package org.fenlario.baremetal.instance;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatchWithReturn;
import org.fenlario.core.db.SimpleQuery;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerGlobalConfig;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO_;
import org.fenlario.header.image.ImageAO_;
import org.fenlario.header.image.ImageVO;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.utils.SizeUtils;

class BaremetalInstanceBase$4$1$1 extends SQLBatchWithReturn<BaremetalPxeServerVO> {

    final BaremetalInstanceBase$4$1 flow;
    /**
     * Static join point for this constructor's initialization, filled in by the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    BaremetalInstanceBase$4$1$1(BaremetalInstanceBase$4$1 flow) {
        super();
        this.flow = flow;
        // spring dependency injection for @Configurable objects, as woven by AspectJ
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, flow);
        // Spring's bean configurer aspect injects dependencies only when both aspect guards pass;
        // the first guard is given the class's Configurable annotation.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(((Object) this).getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(
                            this);
        }
    }


    @Override
    protected BaremetalPxeServerVO scripts() {
        if (flow.parent.base.self.getPxeServerUuid() != null) {
            return findByUuid(flow.parent.base.self.getPxeServerUuid(), BaremetalPxeServerVO.class);
        }

        List<String> psUuids = q(BaremetalPxeServerClusterRefVO.class)
                .eq(BaremetalPxeServerClusterRefVO_.clusterUuid, flow.parent.base.self.getClusterUuid())
                .select(BaremetalPxeServerClusterRefVO_.pxeServerUuid)
                .listValues();
        // A null or empty list means the cluster has no PXE server, so the error is logged and
        // null returned.
        if (psUuids == null || psUuids.isEmpty()) {
            BaremetalInstanceBase.logger.error(String.format("no baremetal pxeserver attached in cluster[uuid:%s]",
                    flow.parent.base.self.getClusterUuid()));
            return null;
        }

        /* 1. check if there is a pxeserver already has the cache */
        for (String uuid : psUuids) {
            // One existence query per candidate, in list order; the first server holding a cache
            // row for this image and server pair is returned.
            Boolean has = q(BaremetalImageCacheVO.class)
                    .eq(BaremetalImageCacheVO_.imageUuid, flow.parent.base.self.getImageUuid())
                    .eq(BaremetalImageCacheVO_.pxeServerUuid, uuid)
                    .isExists();
            if (has) {
                return findByUuid(uuid, BaremetalPxeServerVO.class);
            }
        }

        /* 2. no cache found, select the pxeserver with most space */
        Long imageSize = q(ImageVO.class)
                .eq(ResourceVO_.uuid, flow.parent.base.self.getImageUuid())
                .select(ImageAO_.actualSize)
                .findValue();

        // The reserve is a size string in global config turned into bytes; e.g. a 10 GB image with
        // a 1 GB reserve needs more than 11 GB available.
        long reservedCapacity = SizeUtils.sizeStringToBytes(BaremetalPxeServerGlobalConfig.RESERVED_CAPACITY.value());
        // The comparison is strict and the result is sorted by descending capacity with limit one,
        // so among servers with 20, 12 and 30 GB free against an 11 GB need, the 30 GB one is
        // chosen.
        String uuid = q(BaremetalPxeServerVO.class)
                .in(ResourceVO_.uuid, psUuids)
                .gt(BaremetalPxeServerVO_.availableCapacity, imageSize + reservedCapacity)
                .orderBy(BaremetalPxeServerVO_.availableCapacity, SimpleQuery.Od.DESC)
                .select(ResourceVO_.uuid)
                .limit(1)
                .findValue();
        // Null here means no attached server exceeds the needed capacity.
        if (uuid == null) {
            return null;
        }

        return findByUuid(uuid, BaremetalPxeServerVO.class);
    }

    private static void ajc$preClinit() {
        // Builds the constructor signature stored in ajc$tjp_0, the static part the constructor
        // later passes to Factory.makeJP.
        Factory factory = new Factory("BaremetalInstanceBase.java", BaremetalInstanceBase$4$1$1.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.baremetal.instance.BaremetalInstanceBase$4$1$1",
                        "org.fenlario.baremetal.instance.BaremetalInstanceBase$4$1", "arg0", ""), 223);
    }

}
