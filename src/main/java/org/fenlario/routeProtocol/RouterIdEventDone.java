/*
 * Done handler for the set-router-id flow chain, which publishes the result event. handle() runs
 * the thread-context before advice and then hands a closure to the async-backup around advice. The
 * closure calls publishRouterId with this handler and the flow data map. The router id placed on
 * the event is read back from the router-id system tag, not copied from the message, so it
 * reflects what the flows stored.
 */
package org.fenlario.routeProtocol;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.protocol.APISetVRouterRouterIdEvent;
import org.fenlario.header.protocol.APISetVRouterRouterIdMsg;
import org.fenlario.vpc.VpcSystemTags;

class RouterIdEventDone extends FlowDoneHandler {
        final RouteProtocolManagerImpl$4 owner;
        private final APISetVRouterRouterIdEvent evt;
        private final APISetVRouterRouterIdMsg msg;

        RouterIdEventDone(RouteProtocolManagerImpl$4 owner, AsyncBackup backup, AsyncBackup[] backups, APISetVRouterRouterIdEvent evt, APISetVRouterRouterIdMsg msg) {
      super(backup, backups);
      this.owner = owner;
      this.evt = evt;
      this.msg = msg;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
  
    public void handle(Map data) {
      Map map = data;
      SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      Object[] args = new Object[2];
      args[0] = this;
      // The data map goes in slot 1, where the closure reads it back from its state.
      args[1] = map;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
              new RouterIdEventDoneClosure(args));
    }
  
    static final void publishRouterId(RouterIdEventDone done, Map data)
    {
      // The lookup uses the message's virtual router uuid and the router-id token. The data map is
      // carried through but not read here.
      done.evt.setRouterId(VpcSystemTags.VROUTER_ROUTER_ID.getTokenByResourceUuid(done.msg.getvRouterUuid(),
              VpcSystemTags.VROUTER_ROUTER_ID_TOKEN));
      done.owner.manager.bus.publish(done.evt);
    }
  }
