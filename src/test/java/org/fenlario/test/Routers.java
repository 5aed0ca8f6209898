package org.fenlario.test;

import org.fenlario.appliancevm.ApplianceVmStatus;
import org.fenlario.core.Platform;
import org.fenlario.header.network.l3.IpRangeVO;
import org.fenlario.header.network.l3.L3NetworkVO;
import org.fenlario.header.vm.VmInstanceState;
import org.fenlario.header.vm.VmNicVO;
import org.fenlario.header.vpc.VpcRouterVmVO;
import org.fenlario.network.service.virtualrouter.VirtualRouterVmVO;

/**
 * Test helper: the platform's router, NIC and L3 rows that the flow-meter and OSPF tests insert.
 */
public final class Routers {
    private Routers() {
    }

    /** A Connected router with its management NIC at mgmtIp and one guest NIC on each L3, MACs mac-<l3>-<router>. */
    public static <T extends VirtualRouterVmVO> T router(T vo, VmInstanceState state, String mgmtIp, String... l3s) {
        Host.context();
        vo.setUuid(Platform.getUuid());
        vo.setState(state);
        vo.setStatus(ApplianceVmStatus.Connected);
        vo.setApplianceVmType(vo instanceof VpcRouterVmVO ? "vpcvrouter" : "VirtualRouter");
        vo.setManagementNetworkUuid(l3("192.168.0.0/24"));
        Host.persist(vo);
        nic(vo.getUuid(), vo.getManagementNetworkUuid(), mgmtIp);
        for (String l3 : l3s) {
            nic(vo.getUuid(), l3, null);
        }
        return vo;
    }

    public static VmNicVO nic(String vm, String l3, String ip) {
        VmNicVO nic = new VmNicVO();
        nic.setUuid(Platform.getUuid());
        nic.setVmInstanceUuid(vm);
        nic.setL3NetworkUuid(l3);
        nic.setMac(mac(l3, vm));
        nic.setIp(ip);
        return Host.persist(nic);
    }

    public static String mac(String l3, String vm) {
        return "mac-" + l3 + "-" + vm;
    }

    /** An L3 network with one IP range of the given CIDR. */
    public static String l3(String cidr) {
        L3NetworkVO l3 = new L3NetworkVO();
        l3.setUuid(Platform.getUuid());
        Host.persist(l3);
        IpRangeVO r = new IpRangeVO();
        r.setUuid(Platform.getUuid());
        r.setL3NetworkUuid(l3.getUuid());
        r.setNetworkCidr(cidr);
        Host.persist(r);
        return l3.getUuid();
    }
}
