/*
 * Around closure whose run calls AppBuildSystemImpl$15.run_aroundBody0, with the task cast from
 * args[0] and the SyncTaskChain taken from index 1 of its stored state, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$15$AjcClosure1 extends AroundClosure {
  public AppBuildSystemImpl$15$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$15.run_aroundBody0((AppBuildSystemImpl$15)args[0], (SyncTaskChain)state[1]);
    return null;
  }
}
