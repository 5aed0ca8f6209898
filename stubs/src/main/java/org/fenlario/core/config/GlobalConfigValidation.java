package org.fenlario.core.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the absent server core: the values a GlobalConfig accepts; the host has no API that
 * changes a config, so the rule is recorded, not checked.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GlobalConfigValidation {
    long numberGreaterThan() default Long.MIN_VALUE;

    long numberLessThan() default Long.MAX_VALUE;

    String[] validValues() default {};
}
