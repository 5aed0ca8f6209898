/*
 * Batch database operation that, for the UUID in a delete request, deletes the chassis's hardware
 * info rows and then the chassis row. scripts does the work. The constructor runs Spring's
 * @Configurable injection advice, using the join point built once by the static initializer.
 */
package org.fenlario.baremetal.chassis;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO;
import org.fenlario.header.baremetal.chassis.BaremetalHardwareInfoVO_;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;

class BaremetalChassisManagerImpl$14$1 extends SQLBatch {
    final /* synthetic */ BaremetalChassisManagerImpl$14 handler;
    private final /* synthetic */ DeleteBaremetalChassisMsg msg;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the join point static part before any instance exists, since the constructor
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    @Override
    protected void scripts() {
        // The chassis must exist: a null result would make the next line throw
        // NullPointerException.
        BaremetalChassisVO bmc = (BaremetalChassisVO)this.findByUuid(this.msg.getUuid(), BaremetalChassisVO.class);
        // Hardware info rows are deleted by chassisUuid before the chassis itself is removed.
        this.sql(BaremetalHardwareInfoVO.class).eq(BaremetalHardwareInfoVO_.chassisUuid, bmc.getUuid()).delete();
        this.remove(bmc);
    }

    BaremetalChassisManagerImpl$14$1(BaremetalChassisManagerImpl$14 outer, DeleteBaremetalChassisMsg msg) {
        super();
        this.handler = outer;
        this.msg = msg;
        // Spring dependency injection for objects created outside the container
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, outer, msg);
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(this.getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
            ((AbstractDependencyInjectionAspect) AnnotationBeanConfigurerAspect.aspectOf())
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    /**
     * Describes the constructor's initialization join point, with its declaring type and parameter
     * types, for the dependency injection advice.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("BaremetalChassisManagerImpl.java", BaremetalChassisManagerImpl$14$1.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("0", "org.fenlario.baremetal.chassis.BaremetalChassisManagerImpl$14$1",
                "org.fenlario.baremetal.chassis.BaremetalChassisManagerImpl$14:org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg",
                "arg0:arg1", ""), 603);
    }
}
