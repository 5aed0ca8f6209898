package org.fenlario.header.identity.rbac;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the absent server core: a part's access rules. Sign-in is not rebuilt and every
 * call runs in the admin session, so the rules are recorded (per permission name) and not
 * enforced.
 */
public interface RBACDescription {
    /** The recorded rules: permission name to the APIs, roles and resources named under it. */
    Map<String, List<String>> RECORDED = new ConcurrentHashMap<>();

    default String permissionName() {
        return getClass().getPackage().getName();
    }

    void permissions();

    default void roles() {
    }

    void contributeToRoles();

    void globalReadableResources();

    default void contributeNormalApiToOtherRole() {
        roleContributorBuilder().roleName("other").actionsByPermissionName(permissionName()).build();
    }

    default Builder permissionBuilder() {
        return new Builder(this, "permission");
    }

    default Builder roleContributorBuilder() {
        return new Builder(this, "role");
    }

    default Builder globalReadableResourceBuilder() {
        return new Builder(this, "readable");
    }

    /**
     * Collects one rule and records it on build().
     */
    class Builder {
        private final RBACDescription owner;
        private final List<String> items = new ArrayList<>();
        private String name;

        Builder(RBACDescription owner, String kind) {
            this.owner = owner;
            this.name = owner.permissionName();
            items.add(kind);
        }

        private Builder add(String what, Object... values) {
            for (Object v : values) {
                items.add(what + ":" + (v instanceof Class ? ((Class<?>) v).getName() : v));
            }
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder adminOnlyAPIs(String... apis) {
            return add("adminOnly", (Object[]) apis);
        }

        public Builder adminOnlyAPIs(Class<?>... apis) {
            return add("adminOnly", (Object[]) apis);
        }

        public Builder normalAPIs(String... apis) {
            return add("normal", (Object[]) apis);
        }

        public Builder normalAPIs(Class<?>... apis) {
            return add("normal", (Object[]) apis);
        }

        public Builder targetResources(Class<?>... resources) {
            return add("target", (Object[]) resources);
        }

        public Builder zsvAdvancedAvailable() {
            return add("edition", "advanced");
        }

        public Builder roleName(String role) {
            return add("role", role);
        }

        public Builder actions(Class<?>... apis) {
            return add("action", (Object[]) apis);
        }

        public Builder actionsByPermissionName(String permission) {
            return add("actionsOf", permission);
        }

        public Builder resources(Class<?>... resources) {
            return add("resource", (Object[]) resources);
        }

        public void build() {
            RECORDED.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).addAll(items);
        }
    }
}
