/*
 * While-done callback that answers the refresh message, marking the reply with an error when
 * failures were collected. done() hands a closure to the async-backup around advice, and that
 * closure calls logAndReply with this completion. Unlike the other completions here, no
 * thread-context before advice runs first.
 */
package org.fenlario.routeProtocol;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class OspfWhileDoneCompletion extends WhileDoneCompletion {
    final RouteProtocolManagerImpl manager;
    /**
     * This list is the one logAndReply inspects. Per-router failures appear in it only if the same
     * instance was given to ApplyOspfCompletion.
     */
    private final ErrorCodeList errorCodes;
    private final RefreshRouterProtocolReply reply;
    private final RefreshRouterProtocolMsg msg;

    OspfWhileDoneCompletion(RouteProtocolManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, ErrorCodeList errorCodes, RefreshRouterProtocolReply reply, RefreshRouterProtocolMsg msg) {
      super(backup, backups);
      this.manager = manager;
      this.errorCodes = errorCodes;
      this.reply = reply;
      this.msg = msg;
      HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
  
    public void done(ErrorCodeList errorCodeList) {
      ErrorCodeList list = errorCodeList;
      AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
      Object[] args = new Object[2];
      args[0] = this;
      args[1] = list;
      aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
              new OspfWhileDoneClosure(args));
    }
  
    // replies with the first collected error, if any router failed
    static final void logAndReply(OspfWhileDoneCompletion completion, ErrorCodeList errorCodeList)
    {
      // The decision uses the list captured at construction, not the errorCodeList argument. For
      // example, three causes log a count of 3 and set the first cause as the reply error, while
      // an empty list leaves the reply without an error.
      if (!completion.errorCodes.getCauses().isEmpty()) {
        RouteProtocolManagerImpl.logger.error(String.format("failed to applied ospf on virtual router: %d",
                completion.errorCodes.getCauses().size()));
        completion.reply.setError(completion.errorCodes.getCauses().get(0));
      }
      // The reply is sent on both branches, so the message is answered whenever logAndReply runs.
      completion.manager.bus.reply(completion.msg, completion.reply);
    }
  }
