package org.fenlario.baremetal.pxeserver;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.componentloader.PluginRegistry;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerDetachExtensionPoint;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerInventory;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.utils.Utils;
import org.fenlario.utils.logging.CLogger;

/**
 * Tells the extensions of the PXE-server part what happened to a PXE server. One extension that
 * throws is logged and does not keep the others from hearing of it.
 */
public class BaremetalPxeServerExtensionPointEmitter {
    private static final CLogger logger = Utils.getLogger(BaremetalPxeServerExtensionPointEmitter.class);
    @Autowired
    private PluginRegistry pluginRgty;

    public void afterDetach(BaremetalPxeServerVO vo, String clusterUuid) {
        BaremetalPxeServerInventory inv = BaremetalPxeServerInventory.valueOf(vo);
        for (BaremetalPxeServerDetachExtensionPoint ext : pluginRgty.getExtensionList(BaremetalPxeServerDetachExtensionPoint.class)) {
            try {
                ext.afterDetachBaremetalPxeServerFromCluster(inv, clusterUuid);
            } catch (RuntimeException e) {
                logger.warn(String.format("%s failed after baremetal pxeserver[uuid:%s] was detached from cluster[uuid:%s]",
                        ext.getClass().getName(), vo.getUuid(), clusterUuid), e);
            }
        }
    }
}
