package org.fenlario.header.identity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the absent server core: the access-control category and action names of an API
 * message; recorded, not enforced (every call runs in the admin session).
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Action {
    String category();

    String[] names() default {};

    boolean adminOnly() default false;
}
