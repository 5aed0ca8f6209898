package org.fenlario.core.host;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallMsg;
import org.fenlario.network.service.virtualrouter.VirtualRouterAsyncHttpCallReply;
import org.fenlario.network.service.virtualrouter.VirtualRouterGlobalProperty;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.springframework.beans.factory.annotation.Autowired;

import com.google.gson.Gson;

/**
 * Stand-in for the absent server core: the "vmInstance" service, as far as the parts use it. A
 * VirtualRouterAsyncHttpCallMsg is posted as JSON to the router's agent at
 * http://(IP of its management NIC):(VirtualRouter.agentPort)(path) and answered with the agent's
 * JSON; with checkStatus, a router that is not Running and Connected is refused.
 */
public class VmInstanceService extends AbstractService {
    private static final HttpClient http = HttpClient.newHttpClient();

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    @Override
    public String getId() {
        return "vmInstance";
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof VirtualRouterAsyncHttpCallMsg) {
            handle((VirtualRouterAsyncHttpCallMsg) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    private void handle(VirtualRouterAsyncHttpCallMsg msg) {
        VirtualRouterAsyncHttpCallReply reply = new VirtualRouterAsyncHttpCallReply();
        VirtualRouterVmVO vr = dbf.findByUuid(msg.getVmInstanceUuid(), VirtualRouterVmVO.class);
        if (vr == null) {
            reply.setError(Platform.err(SysErrors.RESOURCE_NOT_FOUND, "no virtual router[uuid:%s]", msg.getVmInstanceUuid()));
            bus.reply(msg, reply);
            return;
        }
        if (msg.isCheckStatus() && (vr.getState() != VmInstanceState.Running || vr.getStatus() != ApplianceVmStatus.Connected)) {
            reply.setError(Platform.operr("the virtual router[uuid:%s] is %s and %s, not Running and Connected",
                    vr.getUuid(), vr.getState(), vr.getStatus()));
            bus.reply(msg, reply);
            return;
        }
        VmNicVO mgmt = vr.getVmNics().stream().filter(n -> n.getL3NetworkUuid() != null
                && n.getL3NetworkUuid().equals(vr.getManagementNetworkUuid())).findFirst().orElse(null);
        if (mgmt == null || mgmt.getIp() == null) {
            reply.setError(Platform.operr("the virtual router[uuid:%s] has no management IP", vr.getUuid()));
            bus.reply(msg, reply);
            return;
        }
        String url = String.format("http://%s:%d%s", mgmt.getIp(), VirtualRouterGlobalProperty.AGENT_PORT, msg.getPath());
        HttpRequest req = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofMillis(msg.getTimeout()))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(new Gson().toJson(msg.getCommand()))).build();
        http.sendAsync(req, HttpResponse.BodyHandlers.ofString()).whenComplete((rsp, e) -> {
            if (e != null) {
                reply.setError(Platform.err(SysErrors.HTTP_ERROR, "cannot post to %s: %s", url, e.getMessage()));
            } else if (rsp.statusCode() != 200) {
                reply.setError(Platform.err(SysErrors.HTTP_ERROR, "%s answered HTTP %d", url, rsp.statusCode()));
            } else {
                reply.setResponse(rsp.body());
            }
            bus.reply(msg, reply);
        });
    }
}
