/*
 * Third flow of the connect chain. It copies the server uuid, DHCP interface, DHCP range begin,
 * end and netmask, and the storage path from the current row into an init command, then posts the
 * command to the agent. The flow does not end here: it ends when the callback $1$1$3$1 calls fail
 * or next on the trigger.
 */
package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Third connect flow: sets the agent up with the server's DHCP range and storage path; the agent
 * answers with the capacity of that storage.
 */
class BaremetalPxeServerBase$1$1$3 extends NoRollbackFlow {
    String __name__ = "init-baremetal-pxeserver-agent";

    final BaremetalPxeServerBase$1$1 outer;

    BaremetalPxeServerBase$1$1$3(BaremetalPxeServerBase$1$1 outer) {
        super();
        this.outer = outer;
    }

    public void run(FlowTrigger trigger, Map data) {
        BaremetalPxeServerBase base = outer.outer.outer;
        // self is read when the flow runs, so any refresh done by earlier flows is already
        // visible.
        BaremetalPxeServerVO vo = base.self;
        BaremetalPxeServerCommands.InitCmd cmd = new BaremetalPxeServerCommands.InitCmd();
        cmd.uuid = vo.getUuid();
        cmd.dhcpInterface = vo.getDhcpInterface();
        cmd.dhcpRangeBegin = vo.getDhcpRangeBegin();
        cmd.dhcpRangeEnd = vo.getDhcpRangeEnd();
        cmd.dhcpRangeNetmask = vo.getDhcpRangeNetmask();
        cmd.storagePath = vo.getStoragePath();
        // trigger is passed twice: once as the callback's async backup and once as the trigger the
        // callback drives.
        base.restf.asyncJsonPost(base.buildUrl(BaremetalPxeServerCommands.INIT_PATH), cmd,
                new BaremetalPxeServerBase$1$1$3$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
