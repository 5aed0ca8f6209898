/*
 * Flow step that powers the instance's chassis with boot mode "disk" and the reboot flag from the
 * start message. It holds the base object directly rather than an enclosing flow. Its completion
 * moves the flow on or fails it only when the power call reports back.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceBase$5 extends NoRollbackFlow {
    BaremetalInstanceBase$5(BaremetalInstanceBase base, StartBaremetalInstanceMsg msg) {
        this.base = base;
        this.msg = msg;
        // Uses the same name pattern as the PXE step, so both steps carry the identical name for
        // one instance.
        __name__ = "power-on-baremetal-instance-" + base.self.getUuid();
    }

    String __name__;
    final BaremetalInstanceBase base;
    private final StartBaremetalInstanceMsg msg;


    public void run(FlowTrigger trigger, Map data) {
        BaremetalChassisVO chassis = (BaremetalChassisVO) base.dbf.findByUuid(base.self.getChassisUuid(),
                BaremetalChassisVO.class);
        // The trigger goes in twice, as the completion's backup and as the trigger it advances or
        // fails.
        base.chassisPower(chassis, "disk", msg.getReboot(),
                new BaremetalInstanceBase$5$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
