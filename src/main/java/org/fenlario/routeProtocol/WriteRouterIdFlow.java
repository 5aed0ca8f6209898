/*
 * Flow step that stores the requested router id for a virtual router and can undo the write. run()
 * first saves the current id into owner.routerId, which both rollback and ApplyBackendFlow read.
 * It then writes the new id only when the new id differs from the saved one.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.protocol.APISetVRouterRouterIdMsg;

class WriteRouterIdFlow implements Flow{
        String __name__ = "write-router-to-db";
        final RouteProtocolManagerImpl$4 owner;
        private final APISetVRouterRouterIdMsg msg;

        WriteRouterIdFlow(RouteProtocolManagerImpl$4 owner, APISetVRouterRouterIdMsg msg) {
            this.owner = owner;
            this.msg = msg;
        }

        @Override
        public void run(FlowTrigger trigger, Map data) {
            // The previous id is saved before any write, so rollback has the value to restore.
            owner.routerId  = owner.manager.GetRouterId(msg.getvRouterUuid());
            if (!msg.getRouterId().equals(owner.routerId)) {
                owner.manager.setRouterId(msg.getvRouterUuid(),msg.getRouterId());
            }
            trigger.next();
        }

        @Override
        public void rollback(FlowRollback trigger, Map data) {
            if (owner.routerId != null){
                owner.manager.setRouterId(msg.getvRouterUuid(),owner.routerId);
            }

            trigger.rollback();
        }
}
