package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.AsyncBackup;

/**
 * Stand-in for the absent server core: the around advice of @AsyncSafe methods; an exception
 * fails the completions and triggers among the method's arguments instead of escaping.
 */
public class AsyncSafeAspect {
    private static final AsyncSafeAspect INSTANCE = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return INSTANCE;
    }

    public Object ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint point) {
        try {
            return AspectSupport.proceed(closure);
        } catch (Throwable t) {
            boolean handed = false;
            for (Object arg : point.getArgs()) {
                if (arg instanceof AsyncBackup) {
                    AspectSupport.failBackup((AsyncBackup) arg, AspectSupport.errorOf(t));
                    handed = true;
                }
            }
            if (!handed) {
                throw AspectSupport.rethrow(t);
            }
            return null;
        }
    }
}
