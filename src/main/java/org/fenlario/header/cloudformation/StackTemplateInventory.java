/*
 * Copies a StackTemplateVO into a serializable object that template API events such as
 * APIUpdateStackTemplateEvent return. The collection form maps each element in iteration order.
 * Only uuid has a getter.
 */
package org.fenlario.header.cloudformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a StackTemplateVO.
 */
public class StackTemplateInventory implements Serializable {
    private String uuid;
    private String accountUuid;
    private String name;
    private String description;
    /**
     * The full template text is copied, so a list of inventories carries every template's content.
     */
    private String content;
    private String version;

    /**
     * A null vo throws NullPointerException on the first getter.
     */
    public static StackTemplateInventory valueOf(StackTemplateVO vo) {
        StackTemplateInventory inv = new StackTemplateInventory();
        inv.uuid = vo.getUuid();
        inv.accountUuid = vo.getAccountUuid();
        inv.name = vo.getName();
        inv.description = vo.getDescription();
        inv.content = vo.getContent();
        inv.version = vo.getVersion();
        return inv;
    }

    /**
     * An empty collection gives an empty list.
     */
    public static List<StackTemplateInventory> valueOf(Collection<StackTemplateVO> vos) {
        List<StackTemplateInventory> invs = new ArrayList<>();
        for (StackTemplateVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public String getUuid() {
        return uuid;
    }
}
