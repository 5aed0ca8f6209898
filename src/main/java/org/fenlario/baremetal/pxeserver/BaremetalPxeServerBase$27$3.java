/*
 * Flow step that records an image cache for a PXE server in the database. It copies the URL, media
 * type, sizes and MD5 from the image row, sets the install path and a utilization of 1, persists
 * the row, and publishes the stored result as the shared cacheInv. Rollback deletes the row
 * matched by image UUID and PXE server UUID, but only when cacheInv was set, and in every case it
 * passes the rollback on.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.db.SQL;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheInventory;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO;
import org.fenlario.header.baremetal.instance.BaremetalImageCacheVO_;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.image.ImageVO;

class BaremetalPxeServerBase$27$3 implements Flow {
    final BaremetalPxeServerBase$27 outer;
    private final DownloadBaremetalImageCacheMsg msg;

    BaremetalPxeServerBase$27$3(BaremetalPxeServerBase$27 outer, DownloadBaremetalImageCacheMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run(final FlowTrigger trigger, Map data) {
        ImageVO image = outer.base.dbf.findByUuid(msg.getImageUuid(), ImageVO.class);
        BaremetalImageCacheVO vo = new BaremetalImageCacheVO();
        vo.setPxeServerUuid(msg.getPxeServerUuid());
        vo.setImageUuid(msg.getImageUuid());
        vo.setUrl(image.getUrl());
        vo.setInstallUrl(outer.base.makeCachedImageInstallPath(msg.getImageUuid()));
        vo.setMediaType(image.getMediaType());
        vo.setSize(image.getSize());
        vo.setActualSize(image.getActualSize());
        vo.setMd5sum(image.getMd5Sum());
        vo.setUtilization(1L);
        // The inventory is built from the refreshed instance that persistAndRefresh returns, not
        // from the local one.
        vo = outer.base.dbf.persistAndRefresh(vo);

        // The download step and the done handler of the enclosing chain both read this shared
        // field.
        outer.cacheInv = BaremetalImageCacheInventory.valueOf(vo);
        trigger.next();
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        // A null cacheInv means run never got as far as publishing the row, so there is nothing to
        // delete.
        if (outer.cacheInv != null) {
            SQL.New(BaremetalImageCacheVO.class).eq(BaremetalImageCacheVO_.imageUuid, msg.getImageUuid())
                    .eq(BaremetalImageCacheVO_.pxeServerUuid, msg.getPxeServerUuid()).delete();
            outer.cacheInv = null;
        }

        trigger.rollback();
    }

    String __name__ = "create-baremetal-image-cache-vo";

}
