/*
 * Ends a batch loop by ordering the collected create results and handing them to a
 * ReturnValueCompletion. done passes a closure through the AsyncBackup around advice, which
 * reaches done_aroundBody0.
 */
package org.fenlario.baremetal.chassis;

import java.util.Comparator;
import java.util.List;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.baremetal.chassis.CreateBaremetalChassisResult;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCodeList;

class BaremetalChassisManagerImpl$24 extends WhileDoneCompletion {
    final BaremetalChassisManagerImpl manager;
    private final List results;
    private final ReturnValueCompletion completion;

    BaremetalChassisManagerImpl$24(BaremetalChassisManagerImpl impl, AsyncBackup backup, AsyncBackup[] backups, List resultList, ReturnValueCompletion returnCompletion) {
        super(backup, backups);
        manager = impl;
        results = resultList;
        completion = returnCompletion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void done(ErrorCodeList errorCodeList) {
        // advice chain: AsyncBackup -> done_aroundBody0
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        Object[] os = new Object[2];
        os[0] = this;
        os[1] = errorCodeList;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(this,
                new BaremetalChassisManagerImpl$24$AjcClosure1(os));
    }

    static final void done_aroundBody0(BaremetalChassisManagerImpl$24 self, ErrorCodeList errorCodeList) {
        // Sorts in place by IPMI address, so results collected in reply order B, A are handed on
        // as A, B; a null address makes the comparator throw.
        self.results.sort(Comparator.comparing(CreateBaremetalChassisResult::getIpmiAddress));
        // success is called with the list whatever error code list reached done; per-chassis
        // errors travel only inside each result.
        self.completion.success(self.results);
    }
}
