/*
 * Around closure that calls AppBuildSystemImpl$2.run_aroundBody2 with the task cast from args[0]
 * and the SyncTaskChain at index 1 of its stored state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$2$AjcClosure3 extends AroundClosure {
  public AppBuildSystemImpl$2$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$2.run_aroundBody2((AppBuildSystemImpl$2)args[0], (SyncTaskChain)state[1]);
    return null;
  }
}
