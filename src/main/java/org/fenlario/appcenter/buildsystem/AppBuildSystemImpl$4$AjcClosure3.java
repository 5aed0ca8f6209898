/*
 * Proceeds into AppBuildSystemImpl$4.run_aroundBody2 with the task from args[0]. state[1] must
 * hold a SyncTaskChain or null, otherwise the cast throws ClassCastException.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;

public class AppBuildSystemImpl$4$AjcClosure3
  extends AroundClosure
{
  public AppBuildSystemImpl$4$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$4.run_aroundBody2((AppBuildSystemImpl$4)args[0], (SyncTaskChain)state[1]);
    return null;
  }
}
