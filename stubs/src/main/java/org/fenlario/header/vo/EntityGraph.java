package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the absent server core: documents the entities a row is joined to, for the
 * platform's query joins.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityGraph {
    Neighbour[] friends() default {};

    @Retention(RetentionPolicy.RUNTIME)
    @interface Neighbour {
        Class<?> type();

        String myField();

        String targetField();
    }
}
