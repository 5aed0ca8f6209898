/*
 * Proceeds from async-backup advice into success_aroundBody2, which adds the single-call layer.
 * Only the completion is needed.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$4$1$AjcClosure3
  extends AroundClosure
{
  public AppBuildSystemImpl$4$1$AjcClosure3(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    AppBuildSystemImpl$4$1.success_aroundBody2((AppBuildSystemImpl$4$1)args[0]);
    return null;
  }
}
