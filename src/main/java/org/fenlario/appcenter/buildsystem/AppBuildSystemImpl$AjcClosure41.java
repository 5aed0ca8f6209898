/*
 * An AspectJ AroundClosure: run unpacks four state entries (the AppBuildSystemImpl, an
 * ImageStoreBackupStorageVO, a Completion and the JoinPoint) and passes them to
 * addMoreAgentInBackupStorage_aroundBody40, returning null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;
import org.fenlario.storage.backup.imagestore.ImageStoreBackupStorageVO;

public class AppBuildSystemImpl$AjcClosure41 extends AroundClosure {
    public AppBuildSystemImpl$AjcClosure41(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppBuildSystemImpl.addMoreAgentInBackupStorage_aroundBody40((AppBuildSystemImpl)state[0], (ImageStoreBackupStorageVO)state[1], (Completion)state[2], (JoinPoint)state[3]);
        return null;
    }
}
