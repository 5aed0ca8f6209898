/*
 * Reply to the export history query, carrying a list of BuildAppExportHistoryInventory records.
 * RestResponse maps the whole body onto that list.
 */
package org.fenlario.header.buildapp;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.query.APIQueryReply;
import org.fenlario.header.rest.RestResponse;
import org.fenlario.utils.data.SizeUnit;

@RestResponse(allTo = "inventories")
public class APIQueryBuildAppExportHistoryReply extends APIQueryReply {
    /**
     * Starts as an empty list so callers can append through getInventories(), as the sample does.
     * The setter replaces the list entirely.
     */
    private List<BuildAppExportHistoryInventory> inventories = new ArrayList<>();

    public List<BuildAppExportHistoryInventory> getInventories() {
        return inventories;
    }

    public void setInventories(List<BuildAppExportHistoryInventory> inventories) {
        this.inventories = inventories;
    }

    public static APIQueryBuildAppExportHistoryReply __example__() {
        APIQueryBuildAppExportHistoryReply reply = new APIQueryBuildAppExportHistoryReply();

        BuildAppExportHistoryInventory inv = new BuildAppExportHistoryInventory();
        inv.setBuildAppUuid(uuid());
        inv.setId(1L);
        inv.setMd5Sum("3de8b4abb175316f9081429172dcbbbb");
        inv.setName("buildApp");
        // SizeUnit converts one gigabyte to bytes, so the sample size is a byte count rather than
        // 1.
        inv.setSize(SizeUnit.GIGABYTE.toByte(1));
        inv.setVersion("1.0.0");
        inv.setStatus("Exported");
        // The sample path is built from a uuid placed in the fixed exports directory, ending in
        // the archive name.
        inv.setPath(String.format("/zstack_build/exports/%s/buildApp.tar.gz", uuid()));

        reply.getInventories().add(inv);

        return reply;
    }

    /**
     * Second sample that reuses the first, typed as the base APIQueryReply.
     */
    public static APIQueryReply __example___2() {
        return __example__();
    }
}
