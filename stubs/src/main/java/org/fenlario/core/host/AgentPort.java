package org.fenlario.core.host;

/**
 * Stand-in for the absent server core: in a part's bean file, names the GlobalProperty or setting
 * whose value is a port the agent stand-in listens on.
 */
public class AgentPort {
    private String property;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
