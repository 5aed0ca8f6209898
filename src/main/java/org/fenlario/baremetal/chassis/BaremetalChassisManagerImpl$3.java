package org.fenlario.baremetal.chassis;

import java.util.List;
import java.util.Map;

import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Flow step of chassis deletion: the cascade asks every resource hanging from the chassis whether
 * it may go; one refusal stops the deletion. This step has no rollback.
 */
class BaremetalChassisManagerImpl$3 extends NoRollbackFlow {
    String __name__ = "delete-baremetal-chassis-permissive-check";
    final BaremetalChassisManagerImpl manager;
    private final String issuer;
    private final List<BaremetalChassisInventory> ctx;

    BaremetalChassisManagerImpl$3(BaremetalChassisManagerImpl manager, String issuer, List<BaremetalChassisInventory> ctx) {
        super();
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        manager.casf.asyncCascade(CascadeConstant.DELETION_CHECK_CODE, issuer, ctx,
                new BaremetalChassisManagerImpl$3$1(trigger, new AsyncBackup[0], trigger));
    }
}
