/*
 * Around-advice closure for the reconnect reply callback: run takes the callback from its first
 * argument and the MessageReply from the second state slot, calls run_aroundBody0 and returns
 * null.
 */
package org.fenlario.appcenter.buildsystem;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

// Around-advice closure that runs the original callback body.
public class AppBuildSystemImpl$7$1$AjcClosure1 extends AroundClosure {
  public AppBuildSystemImpl$7$1$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    AppBuildSystemImpl$7$1.run_aroundBody0((AppBuildSystemImpl$7$1) args[0], (MessageReply) state[1]);
    return null;
  }
}
