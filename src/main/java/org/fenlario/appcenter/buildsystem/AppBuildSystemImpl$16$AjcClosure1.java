/*
 * Around closure that calls AppBuildSystemImpl$16.success_aroundBody0 with the completion from
 * args[0] and the Boolean at index 1 of its state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$16$AjcClosure1 extends AroundClosure {
  public AppBuildSystemImpl$16$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$16.success_aroundBody0((AppBuildSystemImpl$16)args[0], (Boolean)state[1]);
    return null;
  }
}
