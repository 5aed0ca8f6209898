/*
 * Changes a chassis's state in response to an API message, as one task in a synchronized chain.
 * run() applies the thread-context advice, then nests the work inside the async backup advice and,
 * within that, the log-safe advice. Only then does run_aroundBody0 load the chassis, apply the
 * state event, save the result and publish the refreshed inventory. Tasks are keyed by the chassis
 * UUID through getSyncSignature. The body calls chain.next() only after publishing.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.LogSafeAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.fenlario.header.baremetal.chassis.APIChangeBaremetalChassisStateEvent;
import org.fenlario.header.baremetal.chassis.APIChangeBaremetalChassisStateMsg;
import org.fenlario.header.baremetal.chassis.BaremetalChassisInventory;
import org.fenlario.header.baremetal.chassis.BaremetalChassisStateEvent;
import org.fenlario.header.baremetal.chassis.BaremetalChassisVO;
import org.fenlario.header.core.AsyncBackup;

class BaremetalChassisManagerImpl$8 extends ChainTask {

    final BaremetalChassisManagerImpl manager;

    private final APIChangeBaremetalChassisStateMsg msg;

    private final APIChangeBaremetalChassisStateEvent evt;

    BaremetalChassisManagerImpl$8(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, APIChangeBaremetalChassisStateMsg msg, APIChangeBaremetalChassisStateEvent evt) 
{
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        this.evt = evt;
        // The mask-words advice sits in finally, so it still runs when the thread-context advice
        // throws.
        try {
            HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
        } finally {
            PassMaskWordsAspect.aspectOf().ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(this);
        }
    }

    /**
     * For example, UUID abc gives "sync-signature-of-baremetal-chassis-abc", so every state-change
     * task for the same chassis shares one signature.
     */
    public String getSyncSignature() {
        return (new StringBuilder()).append("sync-signature-of-baremetal-chassis-").append(msg.getUuid()).toString();
    }

    public void run(final SyncTaskChain chain) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(this);
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(this, new BaremetalChassisManagerImpl$8$AjcClosure3(new Object[] { this, chain }));
    }

    /**
     * Reuses the signature as the task name, so the name and the sync key always match.
     */
    public String getName() {
        return getSyncSignature();
    }

    /**
     * Returns a constant 1 that does not depend on the message.
     */
    public int getSyncLevel() {
        return 1;
    }

    // Body of run(): applies the state event to the chassis and publishes the refreshed inventory
    static final void run_aroundBody0(BaremetalChassisManagerImpl$8 task, SyncTaskChain chain) {
        BaremetalChassisVO chassis = task.manager.dbf.findByUuid(task.msg.getUuid(), BaremetalChassisVO.class);
        // The new state comes from the current one: the message's event string is turned into a
        // BaremetalChassisStateEvent and passed to the current state's nextState.
        chassis.setState(chassis.getState().nextState(BaremetalChassisStateEvent.valueOf(task.msg.getStateEvent())));
        // The inventory is built from what updateAndRefresh returns after saving, not from the
        // object changed above.
        task.evt.setInventory(BaremetalChassisInventory.valueOf(task.manager.dbf.updateAndRefresh(chassis)));
        task.manager.bus.publish(task.evt);
        // This call comes last, so the next task in the chain starts only after the change is
        // saved and the event is published.
        chain.next();
    }

    // Wraps the body of run() in the log-safe advice
    static final void run_aroundBody2(BaremetalChassisManagerImpl$8 task, SyncTaskChain chain) {
        LogSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(task, new BaremetalChassisManagerImpl$8$AjcClosure1(new Object[] {
            task, chain
        }));
    }

}
