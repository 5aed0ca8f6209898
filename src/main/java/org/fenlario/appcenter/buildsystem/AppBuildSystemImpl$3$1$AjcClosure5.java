/*
 * Innermost failure step: when single-call advice proceeds, it calls fail_aroundBody4 with the
 * completion from its arguments and the ErrorCode captured in state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$3$1$AjcClosure5
  extends AroundClosure
{
  public AppBuildSystemImpl$3$1$AjcClosure5(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$3$1.fail_aroundBody4((AppBuildSystemImpl$3$1)args[0], (ErrorCode)state[1]);
    return null;
  }
}
