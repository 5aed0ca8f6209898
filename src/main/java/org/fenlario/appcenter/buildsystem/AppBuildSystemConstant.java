/*
 * Shared constants for the build system service: the service id equals the action category, a 4
 * MiB (4194304) length value, and template, metadata and relationship file names.
 */
package org.fenlario.appcenter.buildsystem;

public interface AppBuildSystemConstant {
    String ACTION_CATEGORY = "app.buildsystem";
    String SERVICE_ID = ACTION_CATEGORY;
    int maxLength = 4 * 1024 * 1024;
    String rawTemplateFileName = "raw-cloudformation-template.json";
    String applicationMetaFileName = "application-desc.json";
    String imageMetaFileName = "application-image-meta.json";
    String vmRelationShip = "vm-relationship.yaml";
}
