package org.fenlario.header.network.service;

/**
 * Stand-in for the absent server core: the data of the firewall's canonical events; a part fires
 * FirewallRuleChangedData on "/firewall/rule/changed" when a virtual router's rules may have
 * changed.
 */
public class FirewallCanonicalEvents {
    public static class FirewallRuleChangedData {
        private String virtualRouterUuid;

        public String getVirtualRouterUuid() {
            return virtualRouterUuid;
        }

        public void setVirtualRouterUuid(String virtualRouterUuid) {
            this.virtualRouterUuid = virtualRouterUuid;
        }

        @Override
        public String toString() {
            return String.format("FirewallRuleChangedData[virtualRouterUuid:%s]", virtualRouterUuid);
        }
    }
}
