package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the absent server core: the parent row a column points to and what a deletion of
 * the parent does; the host's schema makes the CASCADE and SET_NULL keys.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ForeignKey {
    Class<?> parentEntityClass();

    String parentKey() default "uuid";

    ReferenceOption onDeleteAction() default ReferenceOption.NO_ACTION;

    enum ReferenceOption {
        RESTRICT,
        CASCADE,
        SET_NULL,
        NO_ACTION
    }
}
