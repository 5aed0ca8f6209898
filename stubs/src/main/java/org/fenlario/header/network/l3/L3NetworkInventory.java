package org.fenlario.header.network.l3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the absent server core: the API view of an L3NetworkVO (none for no row).
 */
public class L3NetworkInventory implements Serializable {
    private String uuid;
    private String name;
    private List<IpRangeInventory> ipRanges = new ArrayList<>();

    public static L3NetworkInventory valueOf(L3NetworkVO vo) {
        if (vo == null) {
            return null;
        }
        L3NetworkInventory inv = new L3NetworkInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        vo.getIpRanges().forEach(r -> inv.ipRanges.add(IpRangeInventory.valueOf(r)));
        return inv;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public List<IpRangeInventory> getIpRanges() {
        return ipRanges;
    }
}
