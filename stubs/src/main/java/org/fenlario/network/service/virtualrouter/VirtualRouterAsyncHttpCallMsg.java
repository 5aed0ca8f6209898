package org.fenlario.network.service.virtualrouter;

import org.fenlario.header.message.NeedReplyMessage;

/**
 * Stand-in for the absent server core: asks the "vmInstance" service to post a command to a
 * virtual router's agent at a path; with checkStatus, a router that is not Running and Connected
 * is refused.
 */
public class VirtualRouterAsyncHttpCallMsg extends NeedReplyMessage {
    private String vmInstanceUuid;
    private String path;
    private Object command;
    private boolean checkStatus;

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public void setVmInstanceUuid(String vmInstanceUuid) {
        this.vmInstanceUuid = vmInstanceUuid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Object getCommand() {
        return command;
    }

    public void setCommand(Object command) {
        this.command = command;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
