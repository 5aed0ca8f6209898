/*
 * Handles a failed delete-chassis flow: it sets an operation error naming the chassis uuid on the
 * reply and sends that reply back for the original message. handle calls the thread-context
 * aspect, then packs itself, the error code and the data map into a three-slot array, in that
 * order. It passes a closure over that array to the async-backup around advice. The closure reads
 * the array by index, so the slot order must stay as it is.
 */
package org.fenlario.baremetal.chassis;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisMsg;
import org.fenlario.header.baremetal.chassis.DeleteBaremetalChassisReply;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$15 extends FlowErrorHandler {
    final BaremetalChassisManagerImpl manager;
    private final DeleteBaremetalChassisReply rly;
    private final DeleteBaremetalChassisMsg msg;
    
    BaremetalChassisManagerImpl$15(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, DeleteBaremetalChassisReply rly, DeleteBaremetalChassisMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.rly = rly;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    
    public void handle(ErrorCode errCode, final Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this, new BaremetalChassisManagerImpl$15$AjcClosure1(args));
    }
    
    
    static final void handle_aroundBody0(BaremetalChassisManagerImpl$15 handler, ErrorCode errCode, Map data) {
        // The error text is built only from the message's uuid; errCode and data are not read
        // here.
        handler.rly.setError(Platform.operr("failed to delete baremetal chassis %s", handler.msg.getUuid()));
                        handler.manager.bus.reply(handler.msg, handler.rly);

    }
    
}
