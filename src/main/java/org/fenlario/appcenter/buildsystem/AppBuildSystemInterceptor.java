/*
 * Checks and fills in build-system and build-app API messages before they are handled. intercept
 * picks a validate overload by the message's runtime type. Each overload either writes defaults
 * into the message in place or throws ApiMessageInterceptionException built with argerr, and the
 * same message object is returned. Several checks query the database through Q for existing build
 * systems, export history rows or image-store backup storages. Messages of any other type pass
 * through untouched.
 */
package org.fenlario.appcenter.buildsystem;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.core.db.Q;
import org.fenlario.header.apimediator.ApiMessageInterceptionException;
import org.fenlario.header.apimediator.ApiMessageInterceptor;
import org.fenlario.header.buildapp.APIAddBuildAppMsg;
import org.fenlario.header.buildapp.APICheckBuildAppParametersMsg;
import org.fenlario.header.buildapp.APICreateBuildAppMsg;
import org.fenlario.header.buildapp.APIDeleteBuildAppExportHistoryMsg;
import org.fenlario.header.buildapp.APIExportBuildAppMsg;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO;
import org.fenlario.header.buildapp.BuildAppExportHistoryVO_;
import org.fenlario.header.buildapp.BuildAppExportStatus;
import org.fenlario.header.buildapp.BuildAppType;
import org.fenlario.header.buildsystem.APIAddAppBuildSystemMsg;
import org.fenlario.header.buildsystem.AppBuildStorageType;
import org.fenlario.header.buildsystem.AppBuildSystemVO;
import org.fenlario.header.buildsystem.AppBuildSystemVO_;
import org.fenlario.header.message.APIMessage;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO_;

import static org.fenlario.core.Platform.argerr;
import static org.fenlario.utils.CollectionDSL.list;

public class AppBuildSystemInterceptor implements ApiMessageInterceptor {
    @Autowired
    private DatabaseFacade dbf;

    /**
     * Only the six message types tested below are validated. Because the validators change the
     * message itself, callers see defaults such as sshPort 22 on the returned object.
     */
    @Override
    public APIMessage intercept(APIMessage msg) throws ApiMessageInterceptionException {
        if (msg instanceof APIAddAppBuildSystemMsg) {
            validate((APIAddAppBuildSystemMsg) msg);
        } else if (msg instanceof APICreateBuildAppMsg) {
            validate((APICreateBuildAppMsg) msg);
        } else if (msg instanceof APIExportBuildAppMsg) {
            validate((APIExportBuildAppMsg) msg);
        } else if (msg instanceof APIAddBuildAppMsg) {
            validate((APIAddBuildAppMsg) msg);
        } else if (msg instanceof APICheckBuildAppParametersMsg) {
            validate((APICheckBuildAppParametersMsg) msg);
        } else if (msg instanceof APIDeleteBuildAppExportHistoryMsg) {
            validate((APIDeleteBuildAppExportHistoryMsg) msg);
        }
        return msg;
    }

    /**
     * Blocks an export while any history row for this build app, matched by msg.getUuid(), has
     * status Exported or Exporting; rows in any other status do not block a new export.
     */
    private void validate(APIExportBuildAppMsg msg) {
        // Exporting and Exported status, don't allow re-export
        if (Q.New(BuildAppExportHistoryVO.class)
                .eq(BuildAppExportHistoryVO_.buildAppUuid, msg.getUuid())
                .in(BuildAppExportHistoryVO_.status,
                        list(BuildAppExportStatus.Exported, BuildAppExportStatus.Exporting))
                .isExists()) {
            throw new ApiMessageInterceptionException(argerr("build-app[%s] is exported or is exporting, please delete it first", msg.getUuid()));
        }
    }

    /**
     * Defaults the storage type to localStorage and the SSH port to 22 when absent, then requires
     * that no existing build system share both this url and this hostname; matching only one of
     * the two is allowed.
     */
    private void validate(APIAddAppBuildSystemMsg msg) {
        if (msg.getStorageType() == null) {
            msg.setStorageType(AppBuildStorageType.localStorage.toString());
        }
        if (msg.getSshPort() == null) {
            msg.setSshPort(22);
        }

        // url and hostname are unique
        AppBuildSystemVO build = Q.New(AppBuildSystemVO.class)
                .eq(AppBuildSystemVO_.url, msg.getUrl())
                .eq(AppBuildSystemVO_.hostname, msg.getHostname())
                .find();
        // find returns null when no row matches both fields; otherwise the error names the
        // clashing system's uuid, name, host and url.
        if (build != null) {
            throw new ApiMessageInterceptionException(argerr("another build system[uuid: %s, name: %s] in this host[%s] used the url[%s]",
                    build.getUuid(), build.getName(), build.getHostname(), build.getUrl()));
        }
    }

    private void validate(APICreateBuildAppMsg msg) {
        // strip a "file://" prefix so that only the absolute path remains
        if (msg.getDataPath().startsWith("file:///")) {
            msg.setDataPath(msg.getDataPath().substring("file://".length()));
        }
        if (!msg.getDataPath().startsWith("/")) {
            throw new ApiMessageInterceptionException(argerr("dataPath must start with '/', actually got [%s]", msg.getDataPath()));
        }
    }

    /**
     * Defaults repo to false and type to zstack, then requires at least one of hostname and
     * backupStorageUuid. A hostname must resolve to exactly one image-store backup storage, whose
     * uuid is written back into backupStorageUuid.
     */
    private void validate(APIAddBuildAppMsg msg) {
        if (msg.getRepo() == null) {
            msg.setRepo(false);
        }
        if (msg.getType() == null) {
            msg.setType(BuildAppType.zstack.toString());
        }
        if (msg.getHostname() == null && msg.getBackupStorageUuid() == null) {
            throw new ApiMessageInterceptionException(argerr("both backupStorageUuid and hostname are null"));
        }
        // Without a hostname, the given backupStorageUuid is kept as is and is not looked up here.
        if (msg.getHostname() != null) {
            List<ImageStoreBackupStorageVO> vos = Q.New(ImageStoreBackupStorageVO.class)
                    .eq(ImageStoreBackupStorageVO_.hostname, msg.getHostname())
                    .list();
            if (vos.isEmpty()) {
                throw new ApiMessageInterceptionException(argerr("cannot find imageStore which hostname is :%s", msg.getHostname()));
            } else if (vos.size() > 1){
                throw new ApiMessageInterceptionException(argerr("find more than one imageStore which hostname is: %s, please use backupStorageUuid instead", msg.getHostname()));
            } else {
                // only one
                if (msg.getBackupStorageUuid() != null &&
                        !msg.getBackupStorageUuid().equalsIgnoreCase(vos.get(0).getUuid())) {
                    throw new ApiMessageInterceptionException(argerr("both backupStorageUuid and hostname are set, but they are not the same host"));
                }
                // The earlier comparison ignores case, so a caller's uuid that differs only in
                // case passes and is then replaced by the stored spelling.
                msg.setBackupStorageUuid(vos.get(0).getUuid());
            }
        }
    }

    /**
     * Only fills in a default type of zstack when none is given; nothing is rejected.
     */
    private void validate(APICheckBuildAppParametersMsg msg) {
        if (msg.getType() == null) {
            msg.setType(BuildAppType.zstack.toString());
        }
    }

    /**
     * Needs buildAppUuid, or else both exportId and buildSystemUuid. An exportId must exist in the
     * export history and, when buildAppUuid is also given, must belong to it, compared
     * case-insensitively.
     */
    private void validate(APIDeleteBuildAppExportHistoryMsg msg) {
        // Example: buildSystemUuid alone fails this first check, while exportId plus
        // buildSystemUuid passes both checks.
        if (msg.getBuildAppUuid() == null && msg.getExportId() == null) {
            throw new ApiMessageInterceptionException(argerr("buildAppUuid and exportId cannot both be null"));
        }
        if (msg.getBuildAppUuid() == null && msg.getBuildSystemUuid() == null) {
            throw new ApiMessageInterceptionException(argerr("buildAppUuid and buildSystemUuid cannot both be null"));
        }
        if (msg.getExportId() != null) {
            // exportId is parsed with Long.valueOf, so a non-numeric value throws
            // NumberFormatException rather than an interception error.
            BuildAppExportHistoryVO export = Q.New(BuildAppExportHistoryVO.class)
                    .eq(BuildAppExportHistoryVO_.id, Long.valueOf(msg.getExportId()))
                    .find();
            if (export == null) {
                throw new ApiMessageInterceptionException(argerr("no such exportId in build export history"));
            }
            // buildUuid should consist with exportId
            if (msg.getBuildAppUuid() != null
                    && !msg.getBuildAppUuid().equalsIgnoreCase(export.getBuildAppUuid())) {
                throw new ApiMessageInterceptionException(argerr("both exportId and buildAppUuid are set but they are not equal"));
            }
        }

    }
}
