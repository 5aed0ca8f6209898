package org.fenlario.header.network.l3;

import java.io.Serializable;

/**
 * Stand-in for the absent server core: the API view of an IpRangeVO.
 */
public class IpRangeInventory implements Serializable {
    private String uuid;
    private String l3NetworkUuid;
    private String networkCidr;
    private Integer ipVersion;
    private String ipRangeType;

    public static IpRangeInventory valueOf(IpRangeVO vo) {
        IpRangeInventory inv = new IpRangeInventory();
        inv.uuid = vo.getUuid();
        inv.l3NetworkUuid = vo.getL3NetworkUuid();
        inv.networkCidr = vo.getNetworkCidr();
        inv.ipVersion = vo.getIpVersion();
        inv.ipRangeType = vo.getIpRangeType();
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public String getNetworkCidr() {
        return networkCidr;
    }

    public Integer getIpVersion() {
        return ipVersion;
    }

    public String getIpRangeType() {
        return ipRangeType;
    }
}
