/*
 * Completion for a query of a virtual router's OSPF neighbors. On success it puts the neighbor
 * list into the reply; on failure it puts the error code there; either way it replies to the
 * original message over the manager's bus. Each callback runs in three layers. First the thread
 * context is set. Then the async-backup around advice gets a closure for an outer body. That body
 * passes a second closure to the single-call around advice, whose body finally writes and sends
 * the reply.
 */
package org.fenlario.routeProtocol;

import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.protocol.APIGetVRouterOspfNeighborMsg;
import org.fenlario.header.protocol.APIGetVRouterOspfNeighborReply;
import org.fenlario.header.protocol.Neighbor;

class RouteProtocolManagerImpl$5 extends ReturnValueCompletion<List<Neighbor>> {
    private final APIGetVRouterOspfNeighborReply reply;
    private final APIGetVRouterOspfNeighborMsg msg;
    final RouteProtocolManagerImpl impl;

    RouteProtocolManagerImpl$5(RouteProtocolManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, APIGetVRouterOspfNeighborReply reply, APIGetVRouterOspfNeighborMsg msg) {
        super(backup, backups);
        this.impl = impl;
        this.reply = reply;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success(List<Neighbor> returnValue) {
        List list = returnValue;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        // AjcClosure3 runs success_aroundBody2, the outer layer; the reply step in
        // success_aroundBody0 is reached only through it and the single-call advice.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this, new RouteProtocolManagerImpl$5$AjcClosure3(new Object[]{this, list}));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        ErrorCode code = errorCode;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        // AjcClosure7 runs fail_aroundBody6, which wraps fail_aroundBody4 in the single-call
        // advice, mirroring the success path.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this, new RouteProtocolManagerImpl$5$AjcClosure7(new Object[]{this, code}));
    }

    static final void success_aroundBody0(RouteProtocolManagerImpl$5 self, List returnValue) {
        // The list is stored as given, so a null or empty result is passed to the caller
        // unchanged.
        self.reply.setNeighbors(returnValue);
        self.impl.bus.reply(self.msg, self.reply);
    }

    static final void success_aroundBody2(RouteProtocolManagerImpl$5 self, List list) {
        // The closure array is {self, list}, matching the state[1] read in AjcClosure1.
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(self, new RouteProtocolManagerImpl$5$AjcClosure1(new Object[]{self, list}));
    }

    static final void fail_aroundBody4(RouteProtocolManagerImpl$5 self, ErrorCode errorCode) {
        // The same reply object is used on both paths; here it carries the error code instead of
        // neighbors.
        self.reply.setError(errorCode);
        self.impl.bus.reply(self.msg, self.reply);
    }

    static final void fail_aroundBody6(RouteProtocolManagerImpl$5 self, ErrorCode errorCode) {
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(self, new RouteProtocolManagerImpl$5$AjcClosure5(new Object[]{self, errorCode}));
    }
}
