/*
 * Global config entries in the appcenter category that set the build-system ping interval and ping
 * parallelism.
 */
package org.fenlario.appcenter;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigDefinition;
import org.fenlario.core.config.GlobalConfigValidation;

@GlobalConfigDefinition
public class AppCenterGlobalConfig {
    public static final String CATEGORY = "appcenter";

    /**
     * Validation only accepts a number greater than 1.
     */
    @GlobalConfigValidation(numberGreaterThan = 1)
    public static GlobalConfig PING_INTERVAL = new GlobalConfig(CATEGORY, "buildsystem.ping.interval");
    /**
     * Validation only accepts a number greater than 0.
     */
    @GlobalConfigValidation(numberGreaterThan = 0)
    public static GlobalConfig PING_PARALLELISM_DEGREE = new GlobalConfig(CATEGORY, "buildsystem.ping.parallelismDegree");

}
