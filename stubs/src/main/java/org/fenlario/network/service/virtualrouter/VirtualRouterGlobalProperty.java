package org.fenlario.network.service.virtualrouter;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

/**
 * Stand-in for the absent server core: the port virtual router agents listen on.
 */
@GlobalPropertyDefinition
public class VirtualRouterGlobalProperty {
    public static final String AGENT_PORT_NAME = "VirtualRouter.agentPort";

    @GlobalProperty(name = AGENT_PORT_NAME, defaultValue = "7300")
    public static int AGENT_PORT;
}
