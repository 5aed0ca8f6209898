package org.fenlario.header.baremetal.network;

/**
 * One NIC of a bare metal instance to create, as APICreateBaremetalInstanceMsg lists them: its
 * MAC, L3 network and address; pxe marks the NIC the instance boots from, a vlan makes it a VLAN
 * NIC.
 */
public class BaremetalNicInfoStruct {
    private String mac;
    private String l3NetworkUuid;
    private String ip;
    private String netmask;
    private String gateway;
    private Boolean pxe;
    private Integer vlan;

    public String getMac() {
        return mac;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public String getIp() {
        return ip;
    }

    public String getNetmask() {
        return netmask;
    }

    public String getGateway() {
        return gateway;
    }

    public Boolean getPxe() {
        return pxe;
    }

    public Integer getVlan() {
        return vlan;
    }
}
