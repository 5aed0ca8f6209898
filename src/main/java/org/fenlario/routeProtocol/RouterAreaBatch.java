/*
 * SQL batch that writes one RouterAreaVO and then reloads it. Construction also wires the batch
 * for Spring dependency injection. A static part describing the constructor is built at class
 * initialization. Each new instance turns that part into a join point holding itself and both
 * arguments. Two guard checks then decide whether the Spring configurer aspect's after-returning
 * advice runs on the instance.
 */
package org.fenlario.routeProtocol;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.fenlario.core.db.SQLBatch;
import org.fenlario.header.protocol.RouterAreaVO;

class RouterAreaBatch extends SQLBatch{
        final RouteProtocolManagerImpl manager;
        private final RouterAreaVO vo;
        private static JoinPoint.StaticPart initializationPart;

        static {
            // This runs at class initialization, before any constructor, so initializationPart is
            // set by the time a constructor builds its join point.
            preClinit();
        }

        RouterAreaBatch(RouteProtocolManagerImpl manager, RouterAreaVO vo)
        {
            super();
            this.manager = manager;
            this.vo = vo;
            // dependency injection for @Configurable objects created with new
            JoinPoint point = Factory.makeJP(initializationPart, this, this, manager, vo);
            // The annotation check and the join-point check must both pass before the injection
            // advice is applied to this instance.
            if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                    && AbstractDependencyInjectionAspect.ajc$if$6f1(point)) {
                AnnotationBeanConfigurerAspect.aspectOf()
                        .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
            }
        }
  
        protected void scripts() {

            // persist comes before reload in the script, so the reload acts on the entity just
            // written in this batch.
            this.persist(vo);
            this.reload(vo);
        }

        private static void preClinit() {
            Factory factory = new Factory("RouteProtocolManagerImpl.java", RouterAreaBatch.class);
            // The signature lists the constructor's two parameter types and names in order,
            // matching the manager and vo arguments given to Factory.makeJP.
            initializationPart = factory.makeSJP("initialization",
                    factory.makeConstructorSig("0", "org.fenlario.routeProtocol.RouterAreaBatch",
                    "org.fenlario.routeProtocol.RouteProtocolManagerImpl:org.fenlario.header.protocol.RouterAreaVO",
                    "arg0:arg1", ""), 177);
        }
}
