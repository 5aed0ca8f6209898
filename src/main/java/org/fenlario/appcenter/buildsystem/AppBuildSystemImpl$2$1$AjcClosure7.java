/*
 * Around closure that calls AppBuildSystemImpl$2$1.fail_aroundBody6 with the completion cast from
 * args[0] and the ErrorCode at index 1 of its stored state.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$2$1$AjcClosure7 extends AroundClosure {
  public AppBuildSystemImpl$2$1$AjcClosure7(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    AppBuildSystemImpl$2$1.fail_aroundBody6((AppBuildSystemImpl$2$1)args[0], (ErrorCode)state[1]);
    return null;
  }
}
