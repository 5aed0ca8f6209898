package org.fenlario.header;

/**
 * Stand-in for the absent server core: the after advice that registers a new object's secret
 * fields for masking in logs. The host logs no message bodies, so nothing is registered.
 */
public class PassMaskWordsAspect {
    private static final PassMaskWordsAspect INSTANCE = new PassMaskWordsAspect();

    public static PassMaskWordsAspect aspectOf() {
        return INSTANCE;
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object target) {
    }
}
