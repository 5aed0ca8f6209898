/*
 * Turns persisted export records into API objects. Both valueOf methods read a
 * BuildAppExportHistoryVO, and the collection form calls the single one for each record. Each
 * field is copied as it is, except status, which goes from enum to string.
 */
package org.fenlario.header.buildapp;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The API view of a BuildAppExportHistoryVO; status as its name.
 */
public class BuildAppExportHistoryInventory implements Serializable {
    /**
     * The database identity key of the export record, copied from the VO, so it is null for a
     * record that was never saved.
     */
    private Long id;
    private String buildAppUuid;
    private String name;
    private String path;
    private String md5Sum;
    private String version;
    /**
     * A size in bytes, copied from the record; it may be null.
     */
    private Long size;
    private String status;
    private Timestamp exportOpDate;

    /**
     * Copies each VO field by its getter into a new inventory; the VO is not changed, and a null
     * vo throws NullPointerException.
     */
    public static BuildAppExportHistoryInventory valueOf(BuildAppExportHistoryVO vo) {
        BuildAppExportHistoryInventory inv = new BuildAppExportHistoryInventory();
        inv.setId(vo.getId());
        inv.setBuildAppUuid(vo.getBuildAppUuid());
        inv.setName(vo.getName());
        inv.setPath(vo.getPath());
        inv.setMd5Sum(vo.getMd5Sum());
        inv.setVersion(vo.getVersion());
        inv.setSize(vo.getSize());
        // Guarded because calling toString on a null status would throw; a record with no status
        // gives a null status string.
        inv.setStatus(vo.getStatus() == null ? null : vo.getStatus().toString());
        inv.setExportOpDate(vo.getExportOpDate());
        return inv;
    }

    /**
     * Keeps the collection's iteration order, returns an empty list for an empty collection, and
     * throws NullPointerException for a null one because the for-each loop dereferences it.
     */
    public static List<BuildAppExportHistoryInventory> valueOf(Collection<BuildAppExportHistoryVO> vos) {
        List<BuildAppExportHistoryInventory> invs = new ArrayList<>();
        for (BuildAppExportHistoryVO vo : vos) {
            invs.add(valueOf(vo));
        }
        return invs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBuildAppUuid() {
        return buildAppUuid;
    }

    public void setBuildAppUuid(String buildAppUuid) {
        this.buildAppUuid = buildAppUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5Sum() {
        return md5Sum;
    }

    public void setMd5Sum(String md5Sum) {
        this.md5Sum = md5Sum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Timestamp getExportOpDate() {
        return exportOpDate;
    }

    public void setExportOpDate(Timestamp exportOpDate) {
        this.exportOpDate = exportOpDate;
    }
}
