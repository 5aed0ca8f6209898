/*
 * Declares access rules for zdfs APIs: every message under org.fenlario.header.zdfs and its
 * subpackages is marked admin-only, and APIQueryZdfsMsg is listed as a normal API.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.identity.rbac.RBACDescription;

public class RBACInfo implements RBACDescription {
    @Override
    public void permissions() {
        permissionBuilder().adminOnlyAPIs(new String[]{"org.fenlario.header.zdfs.**"})
                .normalAPIs(APIQueryZdfsMsg.class)
                .build();
    }

    /**
     * Adds the query action to the role named other.
     */
    @Override
    public void contributeToRoles() {
        roleContributorBuilder()
                .roleName("other")
                .actions(APIQueryZdfsMsg.class)
                .build();
    }

    @Override
    public void roles() {
    }

    /**
     * Registers ZdfsVO as a globally readable resource.
     */
    @Override
    public void globalReadableResources() {
        globalReadableResourceBuilder()
                .resources(ZdfsVO.class)
                .build();
    }
}
