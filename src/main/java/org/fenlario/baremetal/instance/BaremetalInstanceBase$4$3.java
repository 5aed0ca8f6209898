/*
 * Flow that asks the allocated PXE server to create boot configs for the instance and, on
 * rollback, to delete them. It reads parent.pxeServer, so it must run after the allocation flow
 * has set it. Both directions address the message to the pxe server service by the server's uuid.
 * Each hands the reply to a callback that moves the trigger on.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.baremetal.BaremetalUtils;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalInstanceConfigsMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalInstanceConfigsMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

class BaremetalInstanceBase$4$3 implements Flow {
    final BaremetalInstanceBase$4 parent;
    String __name__;

    BaremetalInstanceBase$4$3(BaremetalInstanceBase$4 parent) {
        this.parent = parent;
        this.__name__ = "create-pxe-configs-for-bm-instance";
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        CreateBaremetalInstanceConfigsMsg cmsg = new CreateBaremetalInstanceConfigsMsg();
        cmsg.setPxeServerUuid(parent.pxeServer.getUuid());
        cmsg.setBmUuid(parent.base.self.getUuid());
        cmsg.setImageUuid(parent.base.self.getImageUuid());
        cmsg.setPxeNicMac(parent.base.getPxeBootMacAddress(parent.base.self.getUuid()));
        cmsg.setUsername(parent.base.self.getUsername());
        // The password is passed through BaremetalUtils encryption before it goes into the
        // message.
        cmsg.setPassword(BaremetalUtils.getEncryptedPassword(parent.base.self.getPassword()));
        cmsg.setTemplateUuid(parent.base.self.getTemplateUuid());
        // Routing by resource uuid sends the message to the service instance that handles this PXE
        // server.
        parent.base.bus.makeTargetServiceIdByResourceUuid(cmsg, "baremetal.pxeserver", parent.pxeServer.getUuid());
        parent.base.bus.send(cmsg, new BaremetalInstanceBase$4$3$1(this, trigger, new AsyncBackup[0], trigger));
    }

    @Override
    public void rollback(FlowRollback trigger, Map data) {
        DeleteBaremetalInstanceConfigsMsg dmsg = new DeleteBaremetalInstanceConfigsMsg();
        dmsg.setPxeServerUuid(parent.pxeServer.getUuid());
        // Deletion carries only the server uuid and the PXE boot MAC, not the image, credentials
        // or template.
        dmsg.setPxeNicMac(parent.base.getPxeBootMacAddress(parent.base.self.getUuid()));
        parent.base.bus.makeTargetServiceIdByResourceUuid(dmsg, "baremetal.pxeserver", parent.pxeServer.getUuid());
        parent.base.bus.send(dmsg, new BaremetalInstanceBase$4$3$2(this, trigger, new AsyncBackup[0], trigger));
    }
}
