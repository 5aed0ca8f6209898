/*
 * Declares the appcenter permission, which covers every API in the appcenter, buildsystem and
 * buildapp header packages, and adds its actions to the role named other. roles and
 * globalReadableResources are left empty, so no new role or globally readable resource is defined.
 */
package org.fenlario.header.appcenter;

import org.fenlario.header.identity.rbac.RBACDescription;

public class RBACInfo implements RBACDescription {
    @Override
    public void permissions() {
        permissionBuilder()
                .name("appcenter")
                .normalAPIs("org.fenlario.header.appcenter.**")
                .normalAPIs("org.fenlario.header.buildsystem.**")
                .normalAPIs("org.fenlario.header.buildapp.**")
                .build();
    }

    @Override
    public void roles() {

    }

    @Override
    public void contributeToRoles() {
        roleContributorBuilder()
                .roleName("other")
                .actionsByPermissionName("appcenter")
                .build();
    }

    @Override
    public void globalReadableResources() {

    }
}
