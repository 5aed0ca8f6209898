/*
 * When log-safe advice proceeds, this runs AppBuildSystemImpl$3.run_aroundBody0, which calls
 * attachBuildSystem. The task comes from the proceed arguments and the chain from state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$3$AjcClosure1
  extends AroundClosure
{
  public AppBuildSystemImpl$3$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$3.run_aroundBody0((AppBuildSystemImpl$3)args[0], (SyncTaskChain)state[1]);
    return null;
  }
}
