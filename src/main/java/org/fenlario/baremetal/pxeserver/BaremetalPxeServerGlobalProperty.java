package org.fenlario.baremetal.pxeserver;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class BaremetalPxeServerGlobalProperty {
    /**
     * The port the PXE-server agent listens on.
     */
    @GlobalProperty(name = "BaremetalPxeServer.agentPort", defaultValue = "7771")
    public static int AGENT_PORT;
    /**
     * The agent package on this management node that a deploy copies to the PXE server; a
     * connect deploys again when it has changed since the last deploy to that host.
     */
    @GlobalProperty(name = "BaremetalPxeServer.agentPackage", defaultValue = "ansible/baremetalpxeserver/baremetalpxeserver.tar.gz")
    public static String AGENT_PACKAGE;
    /**
     * The ansible playbook that installs the agent.
     */
    @GlobalProperty(name = "BaremetalPxeServer.playbookName", defaultValue = "baremetalpxeserver.py")
    public static String PLAYBOOK_NAME;
}
