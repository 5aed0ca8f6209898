/*
 * Flow step that powers the instance's chassis with boot mode "pxe" and the reboot flag from the
 * start message. run looks up the chassis row by the instance's chassis UUID. It then hands the
 * power call a completion bound to the step's trigger, so the flow moves on or fails only when
 * that call reports back.
 */
package org.fenlario.baremetal.instance;

import java.util.Map;

import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.baremetal.instance.StartBaremetalInstanceMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class BaremetalInstanceBase$4$4 extends NoRollbackFlow {
    BaremetalInstanceBase$4$4(BaremetalInstanceBase$4 outer, StartBaremetalInstanceMsg msg) {
        this.outer = outer;
        this.msg = msg;
        // For an instance with UUID u the step is named "power-on-baremetal-instance-" followed by
        // u.
        __name__ = "power-on-baremetal-instance-" + outer.base.self.getUuid();
    }

    String __name__;
    final BaremetalInstanceBase$4 outer;
    private final StartBaremetalInstanceMsg msg;


    public void run(FlowTrigger trigger, Map data) {
        BaremetalChassisVO chassis = (BaremetalChassisVO) outer.base.dbf.findByUuid(outer.base.self.getChassisUuid(),
                BaremetalChassisVO.class);
        // The trigger goes in twice, as the completion's backup and as the trigger it advances or
        // fails.
        outer.base.chassisPower(chassis, "pxe", msg.getReboot(),
                new BaremetalInstanceBase$4$4$1(this, trigger, new AsyncBackup[0], trigger));
    }
}
