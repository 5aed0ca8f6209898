/*
 * A persisted OSPF area. The create handler fills it with Standard and None when type or
 * authentication are missing, the update handler overwrites only the fields an update gives, and
 * the delete handler removes it after its network refs.
 */
package org.fenlario.header.protocol;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.ResourceVO;

/**
 * An OSPF area that virtual router networks join: its area id, its type and how its routers
 * authenticate each other.
 */
@Entity
@Table
public class RouterAreaVO extends ResourceVO {
    /**
     * The update handler never sets it, so it keeps the value given at creation.
     */
    @Column
    private String areaId;
    @Column
    private String type;
    @Column
    private String authentication;
    /**
     * Kept here but left out of RouterAreaInventory.
     */
    @Column
    private String authParam;
    @Column
    private Integer keyId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
    }

    public String getAuthParam() {
        return authParam;
    }

    public void setAuthParam(String authParam) {
        this.authParam = authParam;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }
}
