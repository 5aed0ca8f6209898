package org.fenlario.header.vm;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of a VmNicVO.
 */
public class VmNicInventory implements Serializable {
    private String uuid;
    private String vmInstanceUuid;
    private String l3NetworkUuid;
    private String mac;
    private String ip;

    public static VmNicInventory valueOf(VmNicVO vo) {
        VmNicInventory inv = new VmNicInventory();
        inv.uuid = vo.getUuid();
        inv.vmInstanceUuid = vo.getVmInstanceUuid();
        inv.l3NetworkUuid = vo.getL3NetworkUuid();
        inv.mac = vo.getMac();
        inv.ip = vo.getIp();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVmInstanceUuid() {
        return vmInstanceUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
