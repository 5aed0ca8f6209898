/*
 * Lets single-call advice on success proceed into success_aroundBody0. The completion comes from
 * the proceed arguments and the inventory from state[1], captured at construction.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefInventory;

public class AppBuildSystemImpl$3$1$AjcClosure1
  extends AroundClosure
{
  public AppBuildSystemImpl$3$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$3$1.success_aroundBody0((AppBuildSystemImpl$3$1)args[0], (AppBuildSystemZoneRefInventory)state[1]);
    return null;
  }
}
