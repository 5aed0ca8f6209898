package org.fenlario.header;

/**
 * Stand-in for the absent server core: the after advice that records the creating thread's
 * context in a new callback. The host keeps no thread context.
 */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect INSTANCE = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return INSTANCE;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object target) {
    }
}
