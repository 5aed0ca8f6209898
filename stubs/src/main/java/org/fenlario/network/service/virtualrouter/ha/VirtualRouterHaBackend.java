package org.fenlario.network.service.virtualrouter.ha;

import java.util.List;

import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.core.Platform;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.network.service.VirtualRouterHaCallbackStruct;
import org.fenlario.header.network.service.VirtualRouterHaGetCallbackExtensionPoint;
import org.fenlario.header.network.service.VirtualRouterHaTask;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;
import org.fenlario.vpc.ha.VpcHaGroupOperator;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the absent server core: repeats HA tasks on the peer routers of a VPC HA group.
 * A task runs the callback registered under its name on each peer that is Running and Connected;
 * a router in no group, or with no such peer, has nothing to repeat. (Replaying tasks to a peer
 * that comes back later is not rebuilt.)
 */
public class VirtualRouterHaBackend {
    @Autowired
    private PluginRegistry pluginRgty;
    @Autowired
    private DatabaseFacade dbf;

    public void submitVirtualRouterHaTask(VirtualRouterHaTask task, Completion completion) {
        String haUuid = VpcHaGroupOperator.getVpcHaGroupUuid(task.getOriginRouterUuid());
        if (haUuid == null) {
            completion.success();
            return;
        }
        VirtualRouterHaCallbackStruct found = null;
        for (VirtualRouterHaGetCallbackExtensionPoint ext : pluginRgty.getExtensionList(VirtualRouterHaGetCallbackExtensionPoint.class)) {
            for (VirtualRouterHaCallbackStruct s : ext.getCallback()) {
                if (s.type.equals(task.getTaskName())) {
                    found = s;
                }
            }
        }
        if (found == null) {
            completion.fail(Platform.operr("no callback for the virtual router HA task[%s]", task.getTaskName()));
            return;
        }
        List<String> peers = VpcHaGroupOperator.getVpcHaRouterUuids(haUuid);
        peers.remove(task.getOriginRouterUuid());
        peers.removeIf(uuid -> {
            VirtualRouterVmVO vr = dbf.findByUuid(uuid, VirtualRouterVmVO.class);
            return vr == null || vr.getState() != VmInstanceState.Running || vr.getStatus() != ApplianceVmStatus.Connected;
        });
        runOn(peers, 0, found, task, completion);
    }

    private void runOn(List<String> peers, int i, VirtualRouterHaCallbackStruct struct, VirtualRouterHaTask task, Completion completion) {
        if (i == peers.size()) {
            completion.success();
            return;
        }
        struct.callback.callBack(peers.get(i), task, new Completion(completion) {
            @Override
            public void success() {
                runOn(peers, i + 1, struct, task, completion);
            }

            @Override
            public void fail(ErrorCode errorCode) {
                completion.fail(errorCode);
            }
        });
    }
}
