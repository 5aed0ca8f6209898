package org.fenlario.core.config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Stand-in for the absent server core: a setting named category.name. Its value is the system
 * property of that name, else the @GlobalConfigDef default of the field that holds it in a
 * @GlobalConfigDefinition class.
 */
public class GlobalConfig {
    private static boolean defaultsLoaded;

    private final String category;
    private final String name;
    private String defaultValue;

    public GlobalConfig(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String value() {
        loadDefaults();
        return System.getProperty(category + "." + name, defaultValue);
    }

    private static synchronized void loadDefaults() {
        if (defaultsLoaded) {
            return;
        }
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(GlobalConfigDefinition.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("org.fenlario")) {
            try {
                for (Field f : Class.forName(bd.getBeanClassName()).getDeclaredFields()) {
                    GlobalConfigDef def = f.getAnnotation(GlobalConfigDef.class);
                    if (def == null || !Modifier.isStatic(f.getModifiers()) || f.getType() != GlobalConfig.class) {
                        continue;
                    }
                    f.setAccessible(true);
                    GlobalConfig c = (GlobalConfig) f.get(null);
                    if (c != null) {
                        c.defaultValue = def.defaultValue();
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        defaultsLoaded = true;
    }
}
