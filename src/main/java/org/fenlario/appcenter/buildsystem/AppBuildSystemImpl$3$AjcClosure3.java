/*
 * When async-backup advice around run proceeds, this calls run_aroundBody2 to add the log-safe
 * layer. The task comes from the proceed arguments and the chain from state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$3$AjcClosure3
  extends AroundClosure
{
  public AppBuildSystemImpl$3$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$3.run_aroundBody2((AppBuildSystemImpl$3)args[0], (SyncTaskChain)state[1]);
    return null;
  }
}
