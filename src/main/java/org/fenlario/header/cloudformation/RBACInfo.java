/*
 * Supplies the cloudformation permission name and uses inherited builders to target
 * ResourceStackVO and mark StackTemplateVO globally readable. contributeToRoles only delegates to
 * contributeNormalApiToOtherRole.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.header.identity.rbac.RBACDescription;

public class RBACInfo implements RBACDescription {
    @Override
    public String permissionName() {
        return "cloudformation";
    }

    @Override
    public void permissions() {
        permissionBuilder().targetResources(ResourceStackVO.class).zsvAdvancedAvailable().build();
    }

    @Override
    public void contributeToRoles() {
        contributeNormalApiToOtherRole();
    }

    @Override
    public void globalReadableResources() {
        globalReadableResourceBuilder().resources(StackTemplateVO.class).build();
    }
}
