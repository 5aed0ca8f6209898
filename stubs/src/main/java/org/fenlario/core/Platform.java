package org.fenlario.core;

import java.util.UUID;
import java.util.function.Supplier;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.springframework.context.ApplicationContext;

/**
 * Stand-in for the absent server core: uuids, error builders and the running context.
 */
public class Platform {
    private static volatile ApplicationContext context;

    public static void setContext(ApplicationContext ctx) {
        context = ctx;
    }

    public static ApplicationContext getContext() {
        return context;
    }

    public static <T> T getComponent(Class<T> type) {
        return context.getBean(type);
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String format(String fmt, Object... args) {
        return args == null || args.length == 0 ? fmt : String.format(fmt, args);
    }

    public static ErrorCode err(Enum<?> code, String fmt, Object... args) {
        String details = format(fmt, args);
        return new ErrorCode(code.toString(), details, details);
    }

    /**
     * An error of the given code whose cause is another error.
     */
    public static ErrorCode err(Enum<?> code, ErrorCode cause, String fmt, Object... args) {
        return err(code, fmt, args).withCause(cause);
    }

    public static ErrorCode operr(String fmt, Object... args) {
        return err(SysErrors.OPERATION_ERROR, fmt, args);
    }

    public static ErrorCode argerr(String fmt, Object... args) {
        return err(SysErrors.INVALID_ARGUMENT_ERROR, fmt, args);
    }

    public static ErrorCode inerr(String fmt, Object... args) {
        return err(SysErrors.INTERNAL, fmt, args);
    }

    /**
     * Creates an object through the supplier; @Configurable objects get their @Autowired fields.
     */
    public static <T> T New(Supplier<T> supplier) {
        T obj = supplier.get();
        if (obj != null && context != null
                && obj.getClass().isAnnotationPresent(org.springframework.beans.factory.annotation.Configurable.class)) {
            context.getAutowireCapableBeanFactory().autowireBean(obj);
        }
        return obj;
    }
}
