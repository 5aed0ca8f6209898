package org.fenlario.header.network.l3;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: an address range of an L3 network, by its CIDR, its IP
 * version (4 or 6) and its kind (Normal, or AddressPool for a pool not handed to VMs).
 */
@Entity
@Table
public class IpRangeVO extends ResourceVO {
    public static final String NORMAL = "Normal";

    @Column
    private String l3NetworkUuid;
    @Column
    private String networkCidr;
    @Column
    private Integer ipVersion = 4;
    @Column
    private String ipRangeType = NORMAL;

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }

    public void setL3NetworkUuid(String l3NetworkUuid) {
        this.l3NetworkUuid = l3NetworkUuid;
    }

    public String getNetworkCidr() {
        return networkCidr;
    }

    public void setNetworkCidr(String networkCidr) {
        this.networkCidr = networkCidr;
    }

    public Integer getIpVersion() {
        return ipVersion;
    }

    public void setIpVersion(Integer ipVersion) {
        this.ipVersion = ipVersion;
    }

    public String getIpRangeType() {
        return ipRangeType;
    }

    public void setIpRangeType(String ipRangeType) {
        this.ipRangeType = ipRangeType;
    }
}
