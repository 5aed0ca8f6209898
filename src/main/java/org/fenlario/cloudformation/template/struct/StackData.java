/*
 * Plain bean with no defaults of its own: timeout is 0 and enableRollback is false until set. The
 * class fixes no unit for timeout, so the unit is whatever the setter's caller uses.
 */
package org.fenlario.cloudformation.template.struct;

import org.fenlario.header.identity.SessionInventory;

/**
 * What the creator needs of the stack it works for.
 */
public class StackData {
    private String stackUuid;
    private SessionInventory session;
    private long timeout;
    private boolean enableRollback;

    public String getStackUuid() {
        return stackUuid;
    }

    public void setStackUuid(String stackUuid) {
        this.stackUuid = stackUuid;
    }

    public SessionInventory getSession() {
        return session;
    }

    public void setSession(SessionInventory session) {
        this.session = session;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public boolean isEnableRollback() {
        return enableRollback;
    }

    public void setEnableRollback(boolean enableRollback) {
        this.enableRollback = enableRollback;
    }
}
