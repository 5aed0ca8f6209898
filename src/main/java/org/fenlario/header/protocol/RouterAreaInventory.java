/*
 * Builds the API view of an area from a RouterAreaVO, copying every stored field except authParam;
 * the create and update handlers put it in their events, and the collection overload maps each
 * entity through the single-entity valueOf in iteration order.
 */
package org.fenlario.header.protocol;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a RouterAreaVO. The authentication parameter is a secret and is not shown.
 */
public class RouterAreaInventory implements Serializable {
    private String uuid;
    private String areaId;
    private String type;
    private String authentication;
    /**
     * Copied as stored, so null when the area was created without a key id.
     */
    private Integer keyId;

    public static RouterAreaInventory valueOf(RouterAreaVO vo) {
        RouterAreaInventory inv = new RouterAreaInventory();
        inv.uuid = vo.getUuid();
        inv.areaId = vo.getAreaId();
        inv.type = vo.getType();
        inv.authentication = vo.getAuthentication();
        inv.keyId = vo.getKeyId();
        return inv;
    }

    public static List<RouterAreaInventory> valueOf(Collection<RouterAreaVO> vos) {
        // Empty input gives an empty list.
        List<RouterAreaInventory> invs = new ArrayList<>();
        for (RouterAreaVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getType() {
        return type;
    }

    public String getAuthentication() {
        return authentication;
    }

    public Integer getKeyId() {
        return keyId;
    }
}
