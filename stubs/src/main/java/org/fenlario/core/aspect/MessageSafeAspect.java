package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;

/**
 * Stand-in for the absent server core: the after-throwing advice of @MessageSafe handlers. The
 * handler rethrows and the bus answers the message with the error, so nothing more is done here.
 */
public class MessageSafeAspect {
    private static final MessageSafeAspect INSTANCE = new MessageSafeAspect();

    public static MessageSafeAspect aspectOf() {
        return INSTANCE;
    }

    public void ajc$afterThrowing$org_fenlario_core_aspect_MessageSafeAspect$1$d1187bdd(Throwable t, JoinPoint point) {
    }
}
