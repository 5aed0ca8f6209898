package org.fenlario.network.service.virtualrouter;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.appliancevm.ApplianceVmInventory;
import org.fenlario.header.vm.VmNicInventory;
import org.fenlario.header.vm.VmNicVO;

/**
 * Stand-in for the absent server core: the API view of a VirtualRouterVmVO.
 */
public class VirtualRouterVmInventory extends ApplianceVmInventory {
    private String managementNetworkUuid;
    private List<VmNicInventory> vmNics = new ArrayList<>();

    public static VirtualRouterVmInventory valueOf(VirtualRouterVmVO vo) {
        VirtualRouterVmInventory inv = new VirtualRouterVmInventory();
        inv.setUuid(vo.getUuid());
        inv.setApplianceVmType(vo.getApplianceVmType());
        inv.managementNetworkUuid = vo.getManagementNetworkUuid();
        for (VmNicVO nic : vo.getVmNics()) {
            inv.vmNics.add(VmNicInventory.valueOf(nic));
        }
        return inv;
    }

    /**
     * The router's NIC on the L3 network, unless that is its management network.
     */
    public VmNicInventory getGuestNicByL3NetworkUuid(String l3Uuid) {
        if (l3Uuid == null || l3Uuid.equals(managementNetworkUuid)) {
            return null;
        }
        return vmNics.stream().filter(n -> l3Uuid.equals(n.getL3NetworkUuid())).findFirst().orElse(null);
    }
}
