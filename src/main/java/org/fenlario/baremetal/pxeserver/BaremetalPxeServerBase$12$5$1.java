/*
 * Database batch that removes the pxe server's cluster references and then its own row; it is run
 * from the delete flow's done handler. The constructor hands the new object to Spring's configurer
 * aspect for dependency injection when the pointcut test passes. scripts supplies the two deletes
 * that SQLBatch executes.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerClusterRefVO_;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg;
import org.fenlario.header.vo.ResourceVO_;

class BaremetalPxeServerBase$12$5$1 extends SQLBatch {
    private final DeleteBaremetalPxeServerMsg msg;
    final BaremetalPxeServerBase$12$5 handler;
    /**
     * Static join point for this class's initialization. It is built once in ajc$preClinit and
     * read by every constructor call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    BaremetalPxeServerBase$12$5$1(final BaremetalPxeServerBase$12$5 handler, final DeleteBaremetalPxeServerMsg deleteBaremetalPxeServerMsg) {
        super();
        this.handler = handler;
        this.msg = deleteBaremetalPxeServerMsg;
        // The join point captures both constructor arguments and is the input to the
        // dependency-injection pointcut test below.
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, handler, deleteBaremetalPxeServerMsg);
        // let Spring inject dependencies into this batch after construction
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            // Runs only after handler and msg are assigned, so injection never acts on a
            // half-built batch.
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    protected void scripts() {
        // Cluster refs point at the server through pxeServerUuid. Deleting them before the server
        // row means no ref row is left pointing at a deleted server within the batch.
        sql(BaremetalPxeServerClusterRefVO.class)
                .eq(BaremetalPxeServerClusterRefVO_.pxeServerUuid, msg.getUuid())
                .delete();
        // The server row is matched through the shared ResourceVO_.uuid attribute, not through a
        // server-specific field.
        sql(BaremetalPxeServerVO.class)
                .eq(ResourceVO_.uuid, msg.getUuid())
                .delete();
    }

    private static void ajc$preClinit() {
        // Records the initialization join point with the two constructor parameter types, handler
        // and message.
        Factory factory = new Factory("BaremetalPxeServerBase.java", BaremetalPxeServerBase$12$5$1.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$12$5$1",
                "org.fenlario.baremetal.pxeserver.BaremetalPxeServerBase$12$5:org.fenlario.header.baremetal.pxeserver.DeleteBaremetalPxeServerMsg",
                "arg0:arg1", ""), 800);
    }
}
