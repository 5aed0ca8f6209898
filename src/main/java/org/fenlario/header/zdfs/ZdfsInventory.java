/*
 * Flattens a ZdfsVO into a serializable API value: all eight fields are copied and the status enum
 * becomes its string form. The collection overload maps each entity in iteration order through the
 * single-entity valueOf.
 */
package org.fenlario.header.zdfs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a ZdfsVO.
 */
public class ZdfsInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String zoneUuid;
    private String url;
    private String status;
    private String hostName;
    private Integer sshPort;

    public static ZdfsInventory valueOf(ZdfsVO vo) {
        ZdfsInventory inv = new ZdfsInventory();
        inv.uuid = vo.getUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.zoneUuid = vo.getZoneUuid();
        inv.url = vo.getUrl();
        // A null status stays null instead of failing on toString; any other ZdfsStatus value
        // becomes its toString text.
        inv.status = vo.getStatus() == null ? null : vo.getStatus().toString();
        inv.hostName = vo.getHostName();
        inv.sshPort = vo.getSshPort();
        return inv;
    }

    public static List<ZdfsInventory> valueOf(Collection<ZdfsVO> vos) {
        // An empty collection gives an empty list.
        List<ZdfsInventory> invs = new ArrayList<>();
        for (ZdfsVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }
}
