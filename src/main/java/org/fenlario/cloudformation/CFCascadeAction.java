package org.fenlario.cloudformation;

import org.fenlario.core.cascade.CascadeAction;
import org.fenlario.header.identity.SessionInventory;

/**
 * A cascade action that carries the session of the deletion, in which a stack's resources are
 * deleted.
 */
public class CFCascadeAction extends CascadeAction {
    private SessionInventory session;

    public SessionInventory getSession() {
        return session;
    }

    public CFCascadeAction setSession(SessionInventory session) {
        this.session = session;
        return this;
    }
}
