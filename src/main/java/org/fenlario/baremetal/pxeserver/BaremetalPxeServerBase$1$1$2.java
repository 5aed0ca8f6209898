package org.fenlario.baremetal.pxeserver;

import java.util.Map;

import org.fenlario.core.ansible.AnsibleRunner;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerVO;
import org.fenlario.header.baremetal.pxeserver.ConnectBaremetalPxeServerMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Second connect flow: when the agent package on the server differs from this node's, deploys
 * the agent with ansible over the server's ssh login; otherwise it passes.
 */
class BaremetalPxeServerBase$1$1$2 extends NoRollbackFlow {
    String __name__ = "deploy-baremetal-pxeserver-agent";

    final BaremetalPxeServerBase$1$1 outer;

    private final ConnectBaremetalPxeServerMsg msg;

    private final boolean needReInit;

    BaremetalPxeServerBase$1$1$2(BaremetalPxeServerBase$1$1 outer, ConnectBaremetalPxeServerMsg msg, boolean needReInit) {
        super();
        this.outer = outer;
        this.msg = msg;
        this.needReInit = needReInit;
    }

    public void run(FlowTrigger trigger, Map data) {
        if (!needReInit) {
            trigger.next();
            return;
        }

        BaremetalPxeServerBase base = outer.outer.outer;
        BaremetalPxeServerVO vo = base.self;
        AnsibleRunner runner = new AnsibleRunner();
        runner.installChecker(base.getPxeServerMd5Checker());
        runner.setUsername(vo.getSshUsername());
        runner.setPassword(vo.getSshPassword());
        runner.setTargetIp(vo.getHostname());
        runner.setSshPort(vo.getSshPort());
        runner.setAgentPort(BaremetalPxeServerGlobalProperty.AGENT_PORT);
        runner.setPlayBookName(BaremetalPxeServerGlobalProperty.PLAYBOOK_NAME);
        BaremetalPxeServerBase.logger.debug(String.format("deploying the agent of baremetal pxeserver[uuid:%s]", msg.getUuid()));
        // The trigger is both the backup and the trigger the completion moves.
        runner.run(new BaremetalPxeServerBase$1$1$2$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
