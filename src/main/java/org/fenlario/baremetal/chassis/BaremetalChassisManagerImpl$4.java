package org.fenlario.baremetal.chassis;

import java.util.List;
import java.util.Map;

import org.fenlario.core.cascade.CascadeConstant;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

/**
 * Flow step of chassis deletion: the cascade deletes the chassis and what hangs from it, after the
 * check passed. This step has no rollback.
 */
class BaremetalChassisManagerImpl$4 extends NoRollbackFlow {
    String __name__ = "delete-baremetal-chassis-permissive-delete";
    final BaremetalChassisManagerImpl manager;
    private final String issuer;
    private final List<BaremetalChassisInventory> ctx;

    BaremetalChassisManagerImpl$4(BaremetalChassisManagerImpl manager, String issuer, List<BaremetalChassisInventory> ctx) {
        super();
        this.manager = manager;
        this.issuer = issuer;
        this.ctx = ctx;
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        manager.casf.asyncCascade(CascadeConstant.DELETION_DELETE_CODE, issuer, ctx,
                new BaremetalChassisManagerImpl$3$1(trigger, new AsyncBackup[0], trigger));
    }
}
