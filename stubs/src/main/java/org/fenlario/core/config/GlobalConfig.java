package org.fenlario.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenlario.header.exception.CloudRuntimeException;

/**
 * Stand-in for the absent server core: a setting an operator may change while the server runs.
 * Its value is the one set by updateValue, else the system property "category.name", else the
 * default in the class-path file globalConfig/category.properties. updateValue tells the
 * installed update extensions.
 */
public class GlobalConfig {
    private final String category;
    private final String name;
    private volatile String value;
    private final List<GlobalConfigUpdateExtensionPoint> updateExtensions = new CopyOnWriteArrayList<>();

    public GlobalConfig(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    private String defaultValue() {
        Properties p = new Properties();
        try (InputStream in = GlobalConfig.class.getClassLoader().getResourceAsStream(String.format("globalConfig/%s.properties", category))) {
            if (in != null) {
                p.load(in);
            }
        } catch (IOException e) {
            throw new CloudRuntimeException(e);
        }
        return p.getProperty(name);
    }

    public String value() {
        if (value != null) {
            return value;
        }
        String v = System.getProperty(category + "." + name);
        return v != null ? v : defaultValue();
    }

    @SuppressWarnings("unchecked")
    public <T> T value(Class<T> type) {
        String v = value();
        if (v == null) {
            throw new CloudRuntimeException(String.format("global config[category:%s, name:%s] has no value", category, name));
        }
        v = v.trim();
        if (type == Integer.class || type == int.class) {
            return (T) Integer.valueOf(v);
        } else if (type == Long.class || type == long.class) {
            return (T) Long.valueOf(v);
        } else if (type == Boolean.class || type == boolean.class) {
            return (T) Boolean.valueOf(v);
        } else if (type == Double.class || type == double.class) {
            return (T) Double.valueOf(v);
        }
        return (T) v;
    }

    public void installUpdateExtension(GlobalConfigUpdateExtensionPoint ext) {
        updateExtensions.add(ext);
    }

    public void updateValue(Object newValue) {
        GlobalConfig old = new GlobalConfig(category, name);
        old.value = value();
        value = newValue == null ? null : newValue.toString();
        for (GlobalConfigUpdateExtensionPoint ext : updateExtensions) {
            ext.updateGlobalConfig(old, this);
        }
    }
}
