package org.fenlario.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

/**
 * Stand-in for the absent server core: a setting named category.name. Its value is the one
 * updateValue set, else the system property of that name, else the @GlobalConfigDef default of
 * the field that holds it in a @GlobalConfigDefinition class, else the default in the class-path
 * file globalConfig/category.properties. updateValue tells the installed update extensions.
 */
public class GlobalConfig {
    private static boolean defaultsLoaded;

    private final String category;
    private final String name;
    private String defaultValue;
    private volatile String updatedValue;
    private final List<GlobalConfigUpdateExtensionPoint> updateExtensions = new CopyOnWriteArrayList<>();

    public GlobalConfig(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String value() {
        if (updatedValue != null) {
            return updatedValue;
        }
        loadDefaults();
        return System.getProperty(category + "." + name, defaultValue != null ? defaultValue : fileDefault());
    }

    private String fileDefault() {
        Properties p = new Properties();
        try (InputStream in = GlobalConfig.class.getClassLoader().getResourceAsStream(String.format("globalConfig/%s.properties", category))) {
            if (in != null) {
                p.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return p.getProperty(name);
    }

    public void installUpdateExtension(GlobalConfigUpdateExtensionPoint ext) {
        updateExtensions.add(ext);
    }

    public void updateValue(Object newValue) {
        GlobalConfig old = new GlobalConfig(category, name);
        old.updatedValue = value();
        updatedValue = newValue == null ? null : newValue.toString();
        for (GlobalConfigUpdateExtensionPoint ext : updateExtensions) {
            ext.updateGlobalConfig(old, this);
        }
    }

    public <T> T value(Class<T> type) {
        String v = value();
        if (v == null || type == String.class) {
            return type.cast(v);
        } else if (type == Integer.class) {
            return type.cast(Integer.valueOf(v.trim()));
        } else if (type == Long.class) {
            return type.cast(Long.valueOf(v.trim()));
        } else if (type == Boolean.class) {
            return type.cast(Boolean.valueOf(v.trim()));
        } else if (type == Double.class) {
            return type.cast(Double.valueOf(v.trim()));
        }
        throw new IllegalArgumentException(String.format("global config %s.%s cannot be read as %s", category, name, type.getName()));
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
