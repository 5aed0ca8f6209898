package org.fenlario.core.host;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Stand-in for the absent server core: loads the @GlobalProperty fields of every
 * @GlobalPropertyDefinition class: the system property of the field's name, else its default.
 */
public final class GlobalProperties {
    private static final Map<String, String> values = new ConcurrentHashMap<>();
    private static final Map<Field, String> fields = new ConcurrentHashMap<>();

    private GlobalProperties() {
    }

    public static String get(String name) {
        String v = values.get(name);
        return v != null ? v : System.getProperty(name);
    }

    /**
     * Gives a property a new value, and its static fields too.
     */
    static synchronized void set(String name, String value) {
        values.put(name, value);
        for (java.util.Map.Entry<Field, String> e : fields.entrySet()) {
            if (e.getValue().equals(name)) {
                try {
                    e.getKey().set(null, convert(value, e.getKey().getType()));
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }
        }
    }

    static synchronized void load() {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(GlobalPropertyDefinition.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
            try {
                for (Field f : Class.forName(bd.getBeanClassName()).getDeclaredFields()) {
                    GlobalProperty gp = f.getAnnotation(GlobalProperty.class);
                    if (gp == null || !Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    String value = System.getProperty(gp.name(), gp.defaultValue());
                    values.put(gp.name(), value);
                    f.setAccessible(true);
                    f.set(null, convert(value, f.getType()));
                    fields.put(f, gp.name());
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Object convert(String value, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value.trim());
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(value.trim());
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value.trim());
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(value.trim());
        }
        return value;
    }
}
