package org.fenlario.network.l3;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.network.l3.IpRangeInventory;
import org.fenlario.header.network.l3.IpRangeVO;
import org.fenlario.header.network.l3.L3NetworkInventory;

/**
 * Stand-in for the absent server core: picks address ranges of an L3 network.
 */
public class IpRangeHelper {
    /**
     * The Normal ranges of the network with the given IP version, ordered by CIDR.
     */
    public static List<IpRangeInventory> getNormalIpRanges(L3NetworkInventory l3, int ipVersion) {
        List<IpRangeInventory> ret = new ArrayList<>();
        for (IpRangeInventory r : l3.getIpRanges()) {
            if (IpRangeVO.NORMAL.equals(r.getIpRangeType()) && r.getIpVersion() != null && r.getIpVersion() == ipVersion) {
                ret.add(r);
            }
        }
        ret.sort((a, b) -> String.valueOf(a.getNetworkCidr()).compareTo(String.valueOf(b.getNetworkCidr())));
        return ret;
    }
}
