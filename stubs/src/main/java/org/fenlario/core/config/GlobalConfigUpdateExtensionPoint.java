package org.fenlario.core.config;

/**
 * Stand-in for the absent server core: told when a GlobalConfig gets a new value.
 */
public interface GlobalConfigUpdateExtensionPoint {
    void updateGlobalConfig(GlobalConfig oldConfig, GlobalConfig newConfig);
}
