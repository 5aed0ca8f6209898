/*
 * Copies the uuid and the three link uuids of a NetworkRouterAreaRefVO into a serializable value
 * that has getters only; the collection overload maps each entity, in the collection's iteration
 * order, through the single-entity valueOf.
 */
package org.fenlario.header.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a NetworkRouterAreaRefVO.
 */
public class NetworkRouterAreaRefInventory implements Serializable {
    private String uuid;
    private String routerAreaUuid;
    /**
     * Holds the uuid the ref was written under, which is the HA group's uuid when the router is in
     * one, so it need not name a virtual router.
     */
    private String vRouterUuid;
    private String l3NetworkUuid;

    public static NetworkRouterAreaRefInventory valueOf(NetworkRouterAreaRefVO vo) {
        NetworkRouterAreaRefInventory inv = new NetworkRouterAreaRefInventory();
        inv.uuid = vo.getUuid();
        inv.routerAreaUuid = vo.getRouterAreaUuid();
        inv.vRouterUuid = vo.getvRouterUuid();
        inv.l3NetworkUuid = vo.getL3NetworkUuid();
        return inv;
    }

    public static List<NetworkRouterAreaRefInventory> valueOf(Collection<NetworkRouterAreaRefVO> vos) {
        // An empty collection gives an empty list; a null one fails on the loop.
        List<NetworkRouterAreaRefInventory> invs = new ArrayList<>();
        for (NetworkRouterAreaRefVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRouterAreaUuid() {
        return routerAreaUuid;
    }

    public String getvRouterUuid() {
        return vRouterUuid;
    }

    public String getL3NetworkUuid() {
        return l3NetworkUuid;
    }
}
