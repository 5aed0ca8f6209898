/*
 * Around closure that calls AppBuildSystemImpl$16.fail_aroundBody4 with the completion cast from
 * args[0] and the ErrorCode at index 1 of its state, then returns null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$16$AjcClosure5 extends AroundClosure {
  public AppBuildSystemImpl$16$AjcClosure5(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$16.fail_aroundBody4((AppBuildSystemImpl$16)args[0], (ErrorCode)state[1]);
    return null;
  }
}
