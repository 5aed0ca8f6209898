/*
 * Flow step that asks the PXE server agent to fill the cache that the previous step recorded. It
 * picks one backup storage that holds the image and looks up that storage's type. It then posts a
 * create-cache command to an endpoint chosen by that type: ImageStore also needs the storage
 * hostname, Ceph does not, and any other type fails the flow. The REST callback advances or fails
 * the trigger. Rollback posts a delete-cache command for the same image and cache path. With
 * UNIT_TEST_ON, run skips all of this.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import javax.persistence.Tuple;

import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.Platform;
import org.fenlario.core.db.Q;
import org.fenlario.core.db.SQL;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.DownloadBaremetalImageCacheMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.image.ImageBackupStorageRefVO;
import org.fenlario.header.image.ImageBackupStorageRefVO_;
import org.fenlario.header.vo.ResourceVO_;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO_;

class BaremetalPxeServerBase$27$4 implements Flow {
    final BaremetalPxeServerBase$27 outer;
    private final DownloadBaremetalImageCacheMsg msg;

    BaremetalPxeServerBase$27$4(BaremetalPxeServerBase$27 outer, DownloadBaremetalImageCacheMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    public void run(final FlowTrigger trigger, Map data) {
        // Unit-test mode skips every query and REST call, but cacheInv from the previous step is
        // still set for the done handler.
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            trigger.next();
            return;
        }

        // limit(1) picks a single reference when the image sits on several backup storages, and no
        // ordering is given to choose among them.
        ImageBackupStorageRefVO ref = Q.New(ImageBackupStorageRefVO.class)
                .eq(ImageBackupStorageRefVO_.imageUuid, msg.getImageUuid())
                .limit(1).find();

        BaremetalPxeServerCommands.CreateBmImageCacheCmd cmd = new BaremetalPxeServerCommands.CreateBmImageCacheCmd();
        cmd.uuid = outer.base.self.getUuid();
        cmd.imageUuid = msg.getImageUuid();
        cmd.imageInstallPath = ref.getInstallPath();
        // The source path on the backup storage and the target path from cacheInv travel together
        // in one command.
        cmd.cacheInstallPath = outer.cacheInv.getInstallUrl();
        // The backup storage of that reference decides the agent endpoint below by its type.
        Tuple t = SQL.New("" +
                "select bs.uuid, bs.type " +
                "from BackupStorageVO bs, ImageBackupStorageRefVO ref " +
                "where ref.imageUuid = (:imageUuid) and bs.uuid = ref.backupStorageUuid " +
                "and ref.backupStorageUuid = (:bsUuid)", Tuple.class)
                .param("imageUuid", outer.cacheInv.getImageUuid())
                .param("bsUuid", ref.getBackupStorageUuid())
                .limit(1).find();
        // Columns follow the select list: index 0 is the storage UUID and index 1 is its type.
        String bsUuid = (String) t.get(0);
        String bsType = (String) t.get(1);

        String url;
        switch (bsType) {
            case "ImageStoreBackupStorage":
                url = outer.base.buildUrl("/baremetal/pxeserver/imagestore/download");
                // Only the ImageStore branch sets hostname; for Ceph the field stays unset.
                cmd.hostname = Q.New(ImageStoreBackupStorageVO.class).eq(ResourceVO_.uuid, bsUuid)
                        .select(ImageStoreBackupStorageVO_.hostname).findValue();
                break;
            case "Ceph":
                url = outer.base.buildUrl("/baremetal/pxeserver/cephb/download");
                break;
            default:
                trigger.fail(Platform.operr("unsupported backup storage type for baremetal"));
                // Returning here before any REST call means no callback will later move the same
                // trigger a second time.
                return;
        }

        // The callback gets this flow as its outer, so its success body can reach the PXE server
        // base to update capacity.
        outer.base.restf.asyncJsonPost(url, cmd, new BaremetalPxeServerBase$27$4$1(this, trigger, new AsyncBackup[0], trigger));
    }

    public void rollback(final FlowRollback trigger, Map data) {
        BaremetalPxeServerCommands.DeleteBmImageCacheCmd cmd = new BaremetalPxeServerCommands.DeleteBmImageCacheCmd();
        cmd.uuid = outer.base.self.getUuid();
        // The delete names the same image and cache path that the create used, both read from
        // cacheInv.
        cmd.imageUuid = outer.cacheInv.getImageUuid();
        cmd.cacheInstallPath = outer.cacheInv.getInstallUrl();

        outer.base.restf.asyncJsonPost(outer.base.buildUrl("/baremetal/pxeserver/deletecache"), cmd, new BaremetalPxeServerBase$27$4$2(this, trigger, new AsyncBackup[0], trigger));
    }

    String __name__ = "download-image-into-baremetal-image-cache";

}
