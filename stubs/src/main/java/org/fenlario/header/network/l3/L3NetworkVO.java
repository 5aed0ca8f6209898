package org.fenlario.header.network.l3;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * Stand-in for the absent server core: an L3 network, loaded with its address ranges.
 */
@Entity
@Table
public class L3NetworkVO extends ResourceVO {
    @Column
    private String name;

    @OneToMany(fetch = FetchType.EAGER)
    @JoinColumn(name = "l3NetworkUuid", insertable = false, updatable = false)
    private Set<IpRangeVO> ipRanges = new HashSet<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Set<IpRangeVO> getIpRanges() {
        return ipRanges;
    }
}
