package org.fenlario.baremetal.pxeserver;

import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.MessageSafe;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.AbstractService;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerMessage;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.message.Message;

/**
 * The service "baremetal.pxeserver": hands every message that names a PXE server to a
 * BaremetalPxeServerBase built from that server's row.
 */
public class BaremetalPxeServerManagerImpl extends AbstractService {
    public static final String SERVICE_ID = "baremetal.pxeserver";

    @Autowired
    private CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    @Override
    @MessageSafe
    public void handleMessage(Message msg) {
        if (msg instanceof BaremetalPxeServerMessage) {
            passThrough((BaremetalPxeServerMessage) msg);
        } else {
            bus.dealWithUnknownMessage(msg);
        }
    }

    /**
     * A new base is built from the current row for every message, so no server state is kept
     * here between messages.
     */
    private void passThrough(BaremetalPxeServerMessage msg) {
        BaremetalPxeServerVO vo = dbf.findByUuid(msg.getPxeServerUuid(), BaremetalPxeServerVO.class);
        if (vo == null) {
            bus.replyErrorByMessageType((Message) msg, Platform.err(SysErrors.RESOURCE_NOT_FOUND,
                    "cannot find baremetal pxeserver[uuid:%s], it may have been deleted", msg.getPxeServerUuid()));
            return;
        }
        new BaremetalPxeServerBase(vo).handleMessage((Message) msg);
    }

    @Override
    public String getId() {
        return bus.makeLocalServiceId(SERVICE_ID);
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }
}
