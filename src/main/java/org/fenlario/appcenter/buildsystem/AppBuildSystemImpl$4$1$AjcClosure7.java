/*
 * Proceeds from async-backup advice into fail_aroundBody6, which wraps the failure body in
 * single-call advice. The completion comes from the proceed arguments and the ErrorCode from
 * state[1].
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class AppBuildSystemImpl$4$1$AjcClosure7
  extends AroundClosure
{
  public AppBuildSystemImpl$4$1$AjcClosure7(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AppBuildSystemImpl$4$1.fail_aroundBody6((AppBuildSystemImpl$4$1)args[0], (ErrorCode)state[1]);
    return null;
  }
}
