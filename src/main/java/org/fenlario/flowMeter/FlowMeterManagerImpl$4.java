/*
 * SQL batch that saves a flow collector. scripts persists the collector VO and then reloads it.
 * The constructor builds an initialization join point from the static part and runs the Spring
 * bean configurer aspect's after-returning advice when both aspect tests pass.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.flowMeter.FlowCollectorVO;

class FlowMeterManagerImpl$4 extends SQLBatch {
    /**
     * Set once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart initJoinPoint;

    FlowMeterManagerImpl$4(FlowMeterManagerImpl flowMeterManagerImpl, FlowCollectorVO flowCollectorVO) {
        this.manager = flowMeterManagerImpl;
        this.vo = flowCollectorVO;
        // The two constructor arguments are passed as separate values rather than in an array.
        JoinPoint joinPoint = Factory.makeJP(initJoinPoint, this, this, flowMeterManagerImpl, flowCollectorVO);
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)) && AbstractDependencyInjectionAspect.ajc$if$6f1(joinPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf().ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    final FlowMeterManagerImpl manager;
    private final FlowCollectorVO vo;

    @Override
    protected void scripts() {
        // The reload must follow the persist so that it reads the saved row.
        persist(vo);
        reload(vo);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory aspectjFactory = new Factory("FlowMeterManagerImpl.java", FlowMeterManagerImpl$4.class);
        // The signature strings list this constructor's two parameter types. They must stay in
        // step with the constructor.
        initJoinPoint = aspectjFactory.makeSJP("initialization", aspectjFactory.makeConstructorSig("0", "org.fenlario.flowMeter.FlowMeterManagerImpl$4", "org.fenlario.flowMeter.FlowMeterManagerImpl:org.fenlario.header.flowMeter.FlowCollectorVO", "arg0:arg1", ""), 267);
    }
}
