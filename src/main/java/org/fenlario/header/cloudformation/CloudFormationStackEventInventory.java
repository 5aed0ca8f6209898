/*
 * Copies the persisted stack event fields into a serializable object for API replies, either for
 * one event or for a whole collection. Both valueOf forms only read the VO's getters and keep no
 * state.
 */
package org.fenlario.header.cloudformation;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a CloudFormationStackEventVO.
 */
public class CloudFormationStackEventInventory implements Serializable {
    /**
     * Filled from the uuid the VO inherits from ResourceVO.
     */
    private String uuid;
    private String stackUuid;
    private String action;
    private String resourceName;
    private String resourceType;
    private String resourceUuid;
    private String status;
    private String content;
    private Timestamp createDate;

    /**
     * Copies the fields one for one; createDate shares the VO's Timestamp object rather than
     * cloning it, and a null vo throws NullPointerException on the first getter.
     */
    public static CloudFormationStackEventInventory valueOf(CloudFormationStackEventVO vo) {
        CloudFormationStackEventInventory inv = new CloudFormationStackEventInventory();
        inv.uuid = vo.getUuid();
        inv.stackUuid = vo.getStackUuid();
        inv.action = vo.getAction();
        inv.resourceName = vo.getResourceName();
        inv.resourceType = vo.getResourceType();
        inv.resourceUuid = vo.getResourceUuid();
        inv.status = vo.getStatus();
        inv.content = vo.getContent();
        inv.createDate = vo.getCreateDate();
        return inv;
    }

    /**
     * Keeps the collection's iteration order. An empty collection gives an empty list, and a null
     * element fails inside the single-value valueOf.
     */
    public static List<CloudFormationStackEventInventory> valueOf(Collection<CloudFormationStackEventVO> vos) {
        List<CloudFormationStackEventInventory> invs = new ArrayList<>();
        for (CloudFormationStackEventVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }
}
