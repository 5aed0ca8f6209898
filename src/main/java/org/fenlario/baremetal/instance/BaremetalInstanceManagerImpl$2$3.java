/*
 * Flow step that asks the local baremetal.pxeserver service to create a terminal proxy for one
 * baremetal instance, and on rollback asks the same service to delete it. Both messages take the
 * PXE server uuid from the stored instance record and the instance uuid from the deploy-complete
 * command. Each send hands its trigger to a reply callback, which then advances, fails or
 * continues rolling back the chain.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.BaremetalConstant;
import org.fenlario.header.baremetal.instance.BaremetalInstanceVO;
import org.fenlario.header.baremetal.pxeserver.CreateBaremetalTerminalProxyMsg;
import org.fenlario.header.baremetal.pxeserver.DeleteBaremetalTerminalProxyMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

/**
 * Unlike the two deletion steps, this step can be undone. If a later step fails, rollback deletes
 * the terminal proxy it created.
 */
class BaremetalInstanceManagerImpl$2$3
implements Flow {
    String __name__ = "create-baremetal-terminal-proxy";
    final BaremetalInstanceManagerImpl$2 outer;
    private final BaremetalInstanceVO bm;
    private final BaremetalInstanceCommands.NotifyDeployCompleteCmd cmd;

    BaremetalInstanceManagerImpl$2$3(BaremetalInstanceManagerImpl$2 outer, BaremetalInstanceVO baremetalInstanceVO,
            BaremetalInstanceCommands.NotifyDeployCompleteCmd notifyDeployCompleteCmd) {
        this.outer = outer;
        this.bm = baremetalInstanceVO;
        this.cmd = notifyDeployCompleteCmd;
    }

    public void run(FlowTrigger trigger, Map data) {
        CreateBaremetalTerminalProxyMsg cmsg = new CreateBaremetalTerminalProxyMsg();
        cmsg.setPxeServerUuid(bm.getPxeServerUuid());
        cmsg.setBaremetalInstanceUuid(cmd.baremetalInstanceUuid);
        cmsg.setUpstream(String.format("location /%s { proxy_pass http://%s:%s/; }", cmd.baremetalInstanceUuid, outer.manager.getPxeBootIpAddress(cmd.baremetalInstanceUuid), BaremetalConstant.SHELLINABOXD_PORT));
        outer.manager.bus.makeLocalServiceId(cmsg, "baremetal.pxeserver");
        // run returns at once, and the callback calls next or fail when the reply arrives. The
        // trigger fills both the callback's backup slot and its trigger slot.
        outer.manager.bus.send(cmsg, new BaremetalInstanceManagerImpl$2$3$1(this, trigger, new AsyncBackup[0], trigger));
    }

    public void rollback(FlowRollback trigger, Map data) {
        // Uses the same PXE server and instance uuid as run, so it removes the proxy that run
        // asked for.
        DeleteBaremetalTerminalProxyMsg dmsg = new DeleteBaremetalTerminalProxyMsg();
        dmsg.setPxeServerUuid(bm.getPxeServerUuid());
        dmsg.setBaremetalInstanceUuid(cmd.baremetalInstanceUuid);
        outer.manager.bus.makeLocalServiceId(dmsg, "baremetal.pxeserver");
        outer.manager.bus.send(dmsg, new BaremetalInstanceManagerImpl$2$3$2(this, trigger, new AsyncBackup[0], trigger));
    }
}
