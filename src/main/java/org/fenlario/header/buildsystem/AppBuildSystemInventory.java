/*
 * Turns an AppBuildSystemVO row into a serializable object for API replies. The static valueOf
 * copies every persisted field one to one and turns the three enum fields into strings, and the
 * collection overload applies it to each row in turn. The inventory keeps no link to the entity
 * after copying, so later reassignment of an entity field does not show in it, though both hold
 * the same Timestamp objects. Call valueOf only after the entity has been persisted or loaded,
 * since createDate and lastOpDate are filled by the entity's lifecycle callbacks.
 */
package org.fenlario.header.buildsystem;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of an AppBuildSystemVO; state, status and storage type as their names.
 */
public class AppBuildSystemInventory implements Serializable {
    /**
     * The entity's uuid, read through the getUuid that AppBuildSystemVO inherits from ResourceVO.
     */
    private String uuid;
    private String name;
    private String description;
    /**
     * String form of the stored enum, or null when the entity has none.
     */
    private String storageType;
    private String state;
    private String status;
    private String url;
    private String hostname;
    private String username;
    private String password;
    private Integer sshPort;
    /**
     * Boxed values are copied as they are, so a null in the entity stays null here instead of
     * becoming zero.
     */
    private Long totalCapacity;
    private Long availableCapacity;
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * Each getter is read once. Each enum is null-checked first, so an entity with no storage
     * type, state or status gives null instead of throwing NullPointerException. A null vo throws
     * NullPointerException on the first getter.
     */
    public static AppBuildSystemInventory valueOf(AppBuildSystemVO vo) {
        AppBuildSystemInventory inv = new AppBuildSystemInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setStorageType(vo.getStorageType() == null ? null : vo.getStorageType().toString());
        inv.setState(vo.getState() == null ? null : vo.getState().toString());
        inv.setStatus(vo.getStatus() == null ? null : vo.getStatus().toString());
        inv.setUrl(vo.getUrl());
        inv.setHostname(vo.getHostname());
        inv.setUsername(vo.getUsername());
        inv.setPassword(vo.getPassword());
        inv.setSshPort(vo.getSshPort());
        inv.setTotalCapacity(vo.getTotalCapacity());
        inv.setAvailableCapacity(vo.getAvailableCapacity());
        inv.setCreateDate(vo.getCreateDate());
        inv.setLastOpDate(vo.getLastOpDate());
        return inv;
    }

    /**
     * Builds a new ArrayList in the collection's iteration order, one inventory per entity. An
     * empty collection gives an empty list, while a null collection or a null element throws
     * NullPointerException.
     */
    public static List<AppBuildSystemInventory> valueOf(Collection<AppBuildSystemVO> vos) {
        List<AppBuildSystemInventory> invs = new ArrayList<>();
        for (AppBuildSystemVO vo : vos) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getSshPort() {
        return sshPort;
    }

    public void setSshPort(Integer sshPort) {
        this.sshPort = sshPort;
    }

    public Long getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(Long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }

    public Long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(Long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public Timestamp getLastOpDate() {
        return lastOpDate;
    }

    public void setLastOpDate(Timestamp lastOpDate) {
        this.lastOpDate = lastOpDate;
    }
}
