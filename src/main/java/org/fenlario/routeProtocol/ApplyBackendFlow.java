/*
 * Flow step that applies OSPF on the backend for the message's virtual router. It skips the call
 * when the requested router id equals owner.routerId, which WriteRouterIdFlow fills with the
 * previous id.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.protocol.APISetVRouterRouterIdMsg;

class ApplyBackendFlow extends NoRollbackFlow {
        String __name__ = "apply-to-backend";
        final RouteProtocolManagerImpl$4 owner;
        private final APISetVRouterRouterIdMsg msg;

        ApplyBackendFlow(RouteProtocolManagerImpl$4 owner, APISetVRouterRouterIdMsg msg) {
            super();
            this.owner = owner;
            this.msg = msg;
        }

        public void run(final FlowTrigger trigger, Map data) {

            // routerId has not change
            if (msg.getRouterId().equals(owner.routerId)){
                trigger.next();
                return;
            }

            // The trigger is passed both as the completion's backup and as the trigger that the
            // completion advances or fails once the backend answers.
            owner.manager.ospfBackend.applyOspf(msg.getvRouterUuid(), new ApplyBackendCompletion(this, trigger, new AsyncBackup[0], trigger));

        }
}
