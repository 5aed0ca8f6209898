/*
 * Declares the global property Zdfs.agentPort with the default value 8866, read into AGENT_PORT.
 */
package org.fenlario.zdfs;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class ZdfsGlobalProperty {
    @GlobalProperty(name = "Zdfs.agentPort", defaultValue = "8866")
    public static int AGENT_PORT;
}
