/*
 * Completion tied to a create-chassis message that only logs the outcome, quoting the message's
 * IPMI address and port. success() and fail() each call the thread-context aspect, then wrap an
 * outer body in async-backup advice, and that outer body wraps the logging body in single-call
 * advice. The success path runs success, AjcClosure3, success_aroundBody2, AjcClosure1 and then
 * success_aroundBody0. The fail path takes the same route through AjcClosure7, fail_aroundBody6,
 * AjcClosure5 and fail_aroundBody4. In every argument array the completion sits in slot 0 and the
 * error code in slot 1, and the closures read these slots by index.
 */
package org.fenlario.baremetal.chassis;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisMsg;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;

class BaremetalChassisManagerImpl$16 extends Completion {
    final BaremetalChassisManagerImpl manager;
    private final CreateBaremetalChassisMsg msg;
    
    BaremetalChassisManagerImpl$16(BaremetalChassisManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, CreateBaremetalChassisMsg msg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = msg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }
    
    
    @Override
    public void success() {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        Object[] args = new Object[1];
        args[0] = this;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new BaremetalChassisManagerImpl$16$AjcClosure3(args));
    }
    
    
    @Override
    public void fail(final ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new BaremetalChassisManagerImpl$16$AjcClosure7(args));
    }
    
    static final void success_aroundBody0(BaremetalChassisManagerImpl$16 completion) {
        // Logs at debug level only; nothing is replied or published from this completion.
        BaremetalChassisManagerImpl.logger.debug(String.format("successfully power reset baremetal chassis whose ipmiAddress:ipmiPort is %s:%s", completion.msg.getIpmiAddress(),completion.msg.getIpmiPort()));
    }
    
    static final void success_aroundBody2(BaremetalChassisManagerImpl$16 completion) {
        Object[] args = new Object[1];
        args[0] = completion;
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new BaremetalChassisManagerImpl$16$AjcClosure1(args));
    }
    
    
    
    static final void fail_aroundBody4(BaremetalChassisManagerImpl$16 completion, ErrorCode errorCode) {
        // errorCode.getDetails() is called unguarded, so a null error code throws here.
        BaremetalChassisManagerImpl.logger.error(String.format("failed to power reset baremetal chassis whose ipmiAddress:ipmiPort is %s:%s because %s", completion.msg.getIpmiAddress(),completion.msg.getIpmiPort(), errorCode.getDetails()));
    }
    
    static final void fail_aroundBody6(BaremetalChassisManagerImpl$16 completion, ErrorCode errorCode) {
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new BaremetalChassisManagerImpl$16$AjcClosure5(args));
    }
    
}
