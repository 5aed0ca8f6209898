package org.fenlario.header.network.service;

import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.vm.VmNicInventory;

/**
 * Stand-in for the absent server core: told before a NIC is detached from a virtual router; the
 * detach goes on when the completion succeeds.
 */
public interface VirtualRouterBeforeDetachNicExtensionPoint {
    void beforeDetachNic(VmNicInventory nic, Completion completion);

    void beforeDetachNicRollback(VmNicInventory nic, NoErrorCompletion completion);
}
