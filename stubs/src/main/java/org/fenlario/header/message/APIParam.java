package org.fenlario.header.message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the absent server core: the checks the API front runs on a message field.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface APIParam {
    boolean required() default true;

    int maxLength() default Integer.MIN_VALUE;

    long[] numberRange() default {};

    String[] validValues() default {};

    boolean nonempty() default false;

    boolean emptyString() default true;

    Class<?> resourceType() default Object.class;

    boolean checkAccount() default false;

    boolean operationTarget() default false;

    boolean successIfResourceNotExisting() default false;
}
