package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

// Around-advice closure that applies the log-safe advice to the task body.
public class AppBuildSystemImpl$6$AjcClosure3 extends AroundClosure {
  public AppBuildSystemImpl$6$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // This nests the log-safe advice inside the async-backup advice before the original body runs.
    AppBuildSystemImpl$6.run_aroundBody2((AppBuildSystemImpl$6) args[0], (SyncTaskChain) state[1]);
    // The wrapped body is void, so null is the only result.
    return null;
  }
}
