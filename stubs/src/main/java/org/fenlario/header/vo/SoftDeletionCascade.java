package org.fenlario.header.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the absent server core: documents that a soft deletion of the parent row cascades
 * to this one through joinColumn.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SoftDeletionCascade {
    Class<?> parent();

    String joinColumn();
}
