package org.fenlario.header.message;

import org.fenlario.header.identity.SessionInventory;

/**
 * Stand-in for the absent server core: a message sent by an API caller.
 */
public abstract class APIMessage extends NeedReplyMessage {
    private SessionInventory session;

    public SessionInventory getSession() {
        return session;
    }

    public void setSession(SessionInventory session) {
        this.session = session;
    }
}
