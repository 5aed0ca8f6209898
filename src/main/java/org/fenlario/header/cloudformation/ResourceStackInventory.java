/*
 * Copies a ResourceStackVO into a serializable object for API replies. ResourceStackVO.toInventory
 * calls the single-value valueOf, and the collection form maps each element in iteration order.
 * Only uuid, name, status and outputs have getters, and only uuid has a setter.
 */
package org.fenlario.header.cloudformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a ResourceStackVO.
 */
public class ResourceStackInventory implements Serializable {
    private String uuid;
    private String accountUuid;
    private String name;
    private String description;
    /**
     * Boxed, but valueOf fills it from the VO's primitive boolean, so it is not null after
     * valueOf.
     */
    private Boolean enableRollback;
    private String templateContent;
    private String paramContent;
    private String version;
    private String type;
    /**
     * Holds the toString text of ResourceStackStatus, not the enum itself.
     */
    private String status;
    private String outputs;
    private String reason;

    public static ResourceStackInventory valueOf(ResourceStackVO vo) {
        ResourceStackInventory inv = new ResourceStackInventory();
        inv.uuid = vo.getUuid();
        inv.accountUuid = vo.getAccountUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.enableRollback = vo.isEnableRollback();
        inv.templateContent = vo.getTemplateContent();
        inv.paramContent = vo.getParamContent();
        inv.version = vo.getVersion();
        inv.type = vo.getType();
        // A stack with no status yet gives null instead of throwing on toString.
        inv.status = vo.getStatus() == null ? null : vo.getStatus().toString();
        inv.outputs = vo.getOutputs();
        inv.reason = vo.getReason();
        return inv;
    }

    /**
     * An empty collection gives an empty list; a null element throws in the single-value valueOf.
     */
    public static List<ResourceStackInventory> valueOf(Collection<ResourceStackVO> vos) {
        List<ResourceStackInventory> invs = new ArrayList<>();
        for (ResourceStackVO vo : vos) {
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

    public String getStatus() {
        return status;
    }

    public String getOutputs() {
        return outputs;
    }
}
