/*
 * Flow step named occupy-baremetal-chassis that marks the chassis named in the create-instance
 * message as Allocated and moves to the next step; its rollback sets the same chassis back to
 * Available and continues the rollback.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.chassis.BaremetalChassisStatus;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.APICreateBaremetalInstanceMsg;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;

class BaremetalInstanceManagerImpl$4$2 implements Flow {
    String __name__ = "occupy-baremetal-chassis";

    final BaremetalInstanceManagerImpl$4 outer;
    private final APICreateBaremetalInstanceMsg msg;

    BaremetalInstanceManagerImpl$4$2(BaremetalInstanceManagerImpl$4 outer, APICreateBaremetalInstanceMsg msg) {
        this.outer = outer;
        this.msg = msg;
    }

    public void run(FlowTrigger trigger, Map data) {
        // The chassis is fetched by UUID in each method rather than cached, so rollback writes
        // over whatever row is current.
        BaremetalChassisVO chassis = outer.manager.dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        chassis.setStatus(BaremetalChassisStatus.Allocated);
        outer.manager.dbf.update(chassis);
        trigger.next();
    }

    public void rollback(FlowRollback trigger, Map data) {
        BaremetalChassisVO chassis = outer.manager.dbf.findByUuid(msg.getChassisUuid(), BaremetalChassisVO.class);
        chassis.setStatus(BaremetalChassisStatus.Available);
        outer.manager.dbf.update(chassis);
        // Rollback restores Available whatever status the chassis had before run changed it.
        trigger.rollback();
    }
}
