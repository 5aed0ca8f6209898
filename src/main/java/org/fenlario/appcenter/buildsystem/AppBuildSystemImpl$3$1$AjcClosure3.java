/*
 * Lets async-backup advice on success proceed into success_aroundBody2, which adds the single-call
 * layer. The completion comes from the proceed arguments and the inventory from captured state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.AppBuildSystemZoneRefInventory;

public class AppBuildSystemImpl$3$1$AjcClosure3
  extends AroundClosure
{
  public AppBuildSystemImpl$3$1$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$3$1.success_aroundBody2((AppBuildSystemImpl$3$1)args[0], (AppBuildSystemZoneRefInventory)state[1]);
    return null;
  }
}
