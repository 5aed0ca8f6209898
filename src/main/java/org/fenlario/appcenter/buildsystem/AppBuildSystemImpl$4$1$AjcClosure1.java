/*
 * Proceeds from single-call advice into success_aroundBody0, taking the completion from the
 * proceed arguments; a plain success carries no value.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;

public class AppBuildSystemImpl$4$1$AjcClosure1
  extends AroundClosure
{
  public AppBuildSystemImpl$4$1$AjcClosure1(Object[] args)
  {
    super(args);
  }
  
  public Object run(Object[] args)
  {
    AppBuildSystemImpl$4$1.success_aroundBody0((AppBuildSystemImpl$4$1)args[0]);
    return null;
  }
}
