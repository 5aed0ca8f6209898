package org.fenlario.network.service.virtualrouter;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the base of the commands posted to a virtual router's
 * agent and of its answers.
 */
public class VirtualRouterCommands {
    public static class AgentCommand implements Serializable {
    }

    public static class AgentResponse implements Serializable {
        private boolean success = true;
        private String error;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }
    }
}
