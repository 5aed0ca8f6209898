package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.core.config.GlobalConfig;
import org.fenlario.core.config.GlobalConfigDef;
import org.fenlario.core.config.GlobalConfigDefinition;

@GlobalConfigDefinition
public class BaremetalPxeServerGlobalConfig {
    public static final String CATEGORY = "baremetal";

    /**
     * A size string such as "1G": the space an image cache download leaves free on a PXE server.
     */
    @GlobalConfigDef(defaultValue = "1G")
    public static GlobalConfig RESERVED_CAPACITY = new GlobalConfig(CATEGORY, "pxeserver.reservedCapacity");
}
