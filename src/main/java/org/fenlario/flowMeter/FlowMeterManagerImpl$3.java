/*
 * SQL batch that creates a flow meter. scripts persists the meter VO, creates tags from the create
 * message under the meter's uuid and the VO class's simple name, persists the collector only when
 * the message names a server, and then reloads the meter. The constructor builds an initialization
 * join point and calls Spring's bean configurer aspect when both of its tests pass.
 */
package org.fenlario.flowMeter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.flowMeter.APICreateFlowMeterMsg;
import org.fenlario.header.flowMeter.FlowCollectorVO;
import org.fenlario.header.flowMeter.FlowMeterVO;

class FlowMeterManagerImpl$3 extends SQLBatch {
    /**
     * Describes this class's initialization join point. It is set once by the static initializer
     * and shared by all instances.
     */
    private static JoinPoint.StaticPart initJoinPoint;

    FlowMeterManagerImpl$3(FlowMeterManagerImpl flowMeterManagerImpl, FlowMeterVO flowMeterVO, APICreateFlowMeterMsg createMsg, FlowCollectorVO flowCollectorVO) {
        this.manager = flowMeterManagerImpl;
        this.vo = flowMeterVO;
        this.msg = createMsg;
        this.collector = flowCollectorVO;
        JoinPoint joinPoint = Factory.makeJP(initJoinPoint, this, this, new Object[]{flowMeterManagerImpl, flowMeterVO, createMsg, flowCollectorVO});
        // Configuration runs only when the first test, given the class's Configurable annotation,
        // fails and the second test, given the join point, passes.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)) && AbstractDependencyInjectionAspect.ajc$if$6f1(joinPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf().ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    final FlowMeterManagerImpl manager;
    private final FlowMeterVO vo;
    private final APICreateFlowMeterMsg msg;
    private final FlowCollectorVO collector;

    @Override
    protected void scripts() {
        // The meter is persisted before tagging so that its uuid refers to a saved row.
        persist(vo);
        manager.tagMgr.createTagsFromAPICreateMessage(msg, vo.getUuid(), FlowMeterVO.class.getSimpleName());
        // When the message has no server, the collector is not saved in this batch.
        if (msg.getServer() != null) {
            persist(collector);
        }
        // The reload comes last, after the meter and any collector are persisted.
        reload(vo);
    }

    static {
        // A static initializer runs before any constructor, so the join point part is ready when
        // the constructor builds its join point.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory aspectjFactory = new Factory("FlowMeterManagerImpl.java", FlowMeterManagerImpl$3.class);
        // The strings give the constructor's four parameter types and their names. They must match
        // the constructor if its parameters change.
        initJoinPoint = aspectjFactory.makeSJP("initialization", aspectjFactory.makeConstructorSig("0", "org.fenlario.flowMeter.FlowMeterManagerImpl$3", "org.fenlario.flowMeter.FlowMeterManagerImpl:org.fenlario.header.flowMeter.FlowMeterVO:org.fenlario.header.flowMeter.APICreateFlowMeterMsg:org.fenlario.header.flowMeter.FlowCollectorVO", "arg0:arg1:arg2:arg3", ""), 240);
    }
}
