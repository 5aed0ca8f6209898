/*
 * A closure that runs BaremetalPxeServerBase$16.success_aroundBody2, taking the callback from
 * index 0 of run's argument and the CreateBmDhcpConfigRsp from index 1 of the captured state.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$16$AjcClosure3 extends AroundClosure {
  public BaremetalPxeServerBase$16$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    BaremetalPxeServerBase$16.success_aroundBody2((BaremetalPxeServerBase$16) args[0], (BaremetalPxeServerCommands.CreateBmDhcpConfigRsp) state[1]);    return null;
  }
}
