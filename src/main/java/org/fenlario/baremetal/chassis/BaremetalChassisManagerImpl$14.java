/*
 * Handles the end of a successful delete-chassis flow: it runs a follow-up step built from the
 * delete message, logs the chassis uuid and sends the stored reply back for that message. handle
 * first calls the thread-context aspect. It then packs itself and the data map into a two-slot
 * array and gives a closure over that array to the async-backup around advice. The advice reaches
 * handle_aroundBody0 through the closure's run method.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;

class BaremetalChassisManagerImpl$14 extends FlowDoneHandler {
    final BaremetalChassisManagerImpl manager;
    private final DeleteBaremetalChassisMsg msg;
    private final DeleteBaremetalChassisReply rly;
    
    /**
     * Keeps the manager, message and reply for use when the flow finishes; the thread-context
     * aspect is called only after all three fields are set.
     */
    BaremetalChassisManagerImpl$14(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, DeleteBaremetalChassisMsg msg, DeleteBaremetalChassisReply rly) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        this.rly = rly;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    
    public void handle(final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this, new BaremetalChassisManagerImpl$14$AjcClosure1(args));
    }
    
    static final void handle_aroundBody0(BaremetalChassisManagerImpl$14 handler, Map data) {
        // This step runs before the log line and the reply, so the reply goes out only after
        // execute() returns; if it throws, no reply is sent from here.
        new BaremetalChassisManagerImpl$14$1(handler, handler.msg).execute();

        BaremetalChassisManagerImpl.logger.info(String.format("deleted baremetal chassis %s", handler.msg.getUuid()));
        handler.manager.bus.reply(handler.msg, handler.rly);
    }
    
}
