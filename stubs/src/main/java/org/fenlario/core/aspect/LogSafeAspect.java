package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Stand-in for the absent server core: the around advice of @LogSafe methods; an exception is
 * logged and goes no further.
 */
public class LogSafeAspect {
    private static final CLogger logger = Utils.getLogger(LogSafeAspect.class);
    private static final LogSafeAspect INSTANCE = new LogSafeAspect();

    public static LogSafeAspect aspectOf() {
        return INSTANCE;
    }

    private Object safe(Object where, AroundClosure closure) {
        try {
            return AspectSupport.proceed(closure);
        } catch (Throwable t) {
            logger.warn(String.format("exception swallowed in %s", where), t);
            return null;
        }
    }

    public Object ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(Object target, AroundClosure closure) {
        return safe(target, closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_LogSafeAspect$4$1c3e3b13(AroundClosure closure, JoinPoint point) {
        return safe(point, closure);
    }
}
