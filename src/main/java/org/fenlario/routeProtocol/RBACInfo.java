/*
 * Declares access rules for the routeProtocol permission set: OSPF area create, delete and update
 * messages need admin rights, other protocol APIs are normal, and the vpc role gets the set's
 * actions. It defines no new roles or globally readable resources.
 */
package org.fenlario.routeProtocol;

import org.fenlario.header.identity.rbac.RBACDescription;
import org.fenlario.header.protocol.APICreateVRouterOspfAreaMsg;
import org.fenlario.header.protocol.APIDeleteVRouterOspfAreaMsg;
import org.fenlario.header.protocol.APIUpdateVRouterOspfAreaMsg;

public class RBACInfo implements RBACDescription {
    @Override
    public void permissions() {
        // The OSPF area create, delete and update messages are listed as admin-only; other APIs
        // under org.fenlario.header.protocol are listed as normal.
        permissionBuilder()
                .name("routeProtocol")
                .adminOnlyAPIs(
                        APICreateVRouterOspfAreaMsg.class,
                        APIDeleteVRouterOspfAreaMsg.class,
                        APIUpdateVRouterOspfAreaMsg.class
                )
                .normalAPIs(
                        "org.fenlario.header.protocol.**"
                )
                .build();
    }

    @Override
    public void roles() {
    }

    @Override
    public void contributeToRoles() {
        // The set is looked up by the name "routeProtocol" used in permissions(), so the two
        // strings must stay identical.
        roleContributorBuilder().roleName("vpc")
                .actionsByPermissionName("routeProtocol")
                .build();
    }

    @Override
    public void globalReadableResources() {
    }
}
