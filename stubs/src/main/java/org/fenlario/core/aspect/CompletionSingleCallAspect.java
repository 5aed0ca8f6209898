package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.AbstractCompletion;

/**
 * Stand-in for the absent server core: the around advice that lets a completion's success or
 * fail run once; a second call is ignored.
 */
public class CompletionSingleCallAspect {
    private static final CompletionSingleCallAspect INSTANCE = new CompletionSingleCallAspect();

    public static CompletionSingleCallAspect aspectOf() {
        return INSTANCE;
    }

    private Object once(Object target, AroundClosure closure) {
        if (target instanceof AbstractCompletion && !((AbstractCompletion) target).markCalled()) {
            return null;
        }
        try {
            return AspectSupport.proceed(closure);
        } catch (Throwable t) {
            throw AspectSupport.rethrow(t);
        }
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(Object target, AroundClosure closure) {
        return once(target, closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(Object target, AroundClosure closure) {
        return once(target, closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(Object target, AroundClosure closure) {
        return once(target, closure);
    }

    public Object ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(Object target, AroundClosure closure) {
        return once(target, closure);
    }
}
