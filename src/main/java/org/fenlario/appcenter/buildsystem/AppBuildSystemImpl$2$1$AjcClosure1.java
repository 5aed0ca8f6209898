/*
 * Around closure that calls AppBuildSystemImpl$2$1.success_aroundBody0 with the completion cast
 * from args[0] and the AppBuildSystemInventory taken from index 1 of its stored state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.buildsystem.AppBuildSystemInventory;

public class AppBuildSystemImpl$2$1$AjcClosure1 extends AroundClosure {
  public AppBuildSystemImpl$2$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$2$1.success_aroundBody0((AppBuildSystemImpl$2$1)args[0], (AppBuildSystemInventory)state[1]);
    return null;
  }
}
