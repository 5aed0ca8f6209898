/*
 * AspectJ around closure through which the backup advice runs the novnc-proxy callback's success
 * body.
 */
package org.fenlario.baremetal.pxeserver;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.baremetal.pxeserver.BaremetalPxeServerCommands;

public class BaremetalPxeServerBase$6$AjcClosure3 extends AroundClosure {

    public BaremetalPxeServerBase$6$AjcClosure3(Object args[]) {
        super(args);
    }

    public Object run(Object args[]) {
        Object state[] = super.state;
        // The callback is taken from args[0] and the response from state[1], matching the
        // {callback, response} array built in success.
        BaremetalPxeServerBase$6.success_aroundBody2((BaremetalPxeServerBase$6) args[0], (BaremetalPxeServerCommands.CreateBmNoVNCProxyRsp) state[1]);
        return null;
    }
}
