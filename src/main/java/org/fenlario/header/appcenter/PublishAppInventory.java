/*
 * Copies a PublishAppVO into a Serializable object of strings and timestamps for API replies.
 * valueOf reads each column once and keeps no link to the VO, so later changes to the VO do not
 * show here. The collection form applies the single form to each element in turn. The setters let
 * callers build or adjust an inventory by hand.
 */
package org.fenlario.header.appcenter;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a PublishAppVO; type and status as their names.
 */
public class PublishAppInventory implements Serializable {
    private String uuid;
    private String name;
    private String description;
    private String templateContent;
    private String appMetaData;
    /**
     * Pre- and post-parameter text as the VO holds it, not parsed here.
     */
    private String preParams;
    private String postParams;
    private String vmRelationShip;
    private String buildAppUuid;
    /**
     * Type as text, taken from the VO's type through toString.
     */
    private String type;
    private String appId;
    private String version;
    /**
     * Status as text, taken from the VO's status through toString.
     */
    private String status;
    private String readMe;
    private String category;
    private String backendFileUuid;
    private String outId;
    /**
     * Creation and last-operation times, taken from the VO.
     */
    private Timestamp createDate;
    private Timestamp lastOpDate;

    /**
     * Field-by-field copy with no checks or conversions except for type and status, so a VO with
     * null columns gives an inventory with the same nulls.
     */
    public static PublishAppInventory valueOf(PublishAppVO vo) {
        PublishAppInventory inv = new PublishAppInventory();
        inv.setUuid(vo.getUuid());
        inv.setName(vo.getName());
        inv.setDescription(vo.getDescription());
        inv.setTemplateContent(vo.getTemplateContent());
        inv.setAppMetaData(vo.getAppMetaData());
        inv.setPreParams(vo.getPreParams());
        inv.setPostParams(vo.getPostParams());
        inv.setVmRelationShip(vo.getVmRelationShip());
        inv.setBuildAppUuid(vo.getBuildAppUuid());
        // The null check comes first because toString on a null type would throw; a null type
        // stays null.
        inv.setType(vo.getType() == null ? null : vo.getType().toString());
        inv.setAppId(vo.getAppId());
        inv.setVersion(vo.getVersion());
        // Same null guard as for type.
        inv.setStatus(vo.getStatus() == null ? null : vo.getStatus().toString());
        inv.setReadMe(vo.getReadMe());
        inv.setCategory(vo.getCategory());
        inv.setBackendFileUuid(vo.getBackendFileUuid());
        inv.setOutId(vo.getOutId());
        inv.setCreateDate(vo.getCreateDate());
        inv.setLastOpDate(vo.getLastOpDate());
        return inv;
    }

    /**
     * Keeps the collection's iteration order. An empty collection gives an empty list, and a null
     * one throws NullPointerException in the loop.
     */
    public static List<PublishAppInventory> valueOf(Collection<PublishAppVO> vos) {
        // A new ArrayList on each call, so callers may add to the result.
        List<PublishAppInventory> invs = new ArrayList<>();
        for (PublishAppVO vo : vos) {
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

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getAppMetaData() {
        return appMetaData;
    }

    public void setAppMetaData(String appMetaData) {
        this.appMetaData = appMetaData;
    }

    public String getPreParams() {
        return preParams;
    }

    public void setPreParams(String preParams) {
        this.preParams = preParams;
    }

    public String getPostParams() {
        return postParams;
    }

    public void setPostParams(String postParams) {
        this.postParams = postParams;
    }

    public String getVmRelationShip() {
        return vmRelationShip;
    }

    public void setVmRelationShip(String vmRelationShip) {
        this.vmRelationShip = vmRelationShip;
    }

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReadMe() {
        return readMe;
    }

    public void setReadMe(String readMe) {
        this.readMe = readMe;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBackendFileUuid() {
        return backendFileUuid;
    }

    public void setBackendFileUuid(String backendFileUuid) {
        this.backendFileUuid = backendFileUuid;
    }

    public String getOutId() {
        return outId;
    }

    public void setOutId(String outId) {
        this.outId = outId;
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
