/*
 * Around-advice closure for task class AppBuildSystemImpl$8: run takes that task from its first
 * argument and the SyncTaskChain from the second state slot, calls its run_aroundBody0 and returns
 * null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

// Around-advice closure that runs the original task body.
public class AppBuildSystemImpl$8$AjcClosure1 extends AroundClosure {
  public AppBuildSystemImpl$8$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    AppBuildSystemImpl$8.run_aroundBody0((AppBuildSystemImpl$8) args[0], (SyncTaskChain) state[1]);
    return null;
  }
}
