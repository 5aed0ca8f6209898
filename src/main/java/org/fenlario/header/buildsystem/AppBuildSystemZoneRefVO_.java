/*
 * JPA static metamodel for AppBuildSystemZoneRefVO, the link between a build system and a zone: a
 * Long id plus the two UUIDs.
 */
package org.fenlario.header.buildsystem;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(AppBuildSystemZoneRefVO.class)
public class AppBuildSystemZoneRefVO_ {
    public static volatile SingularAttribute<AppBuildSystemZoneRefVO, Long> id;
    public static volatile SingularAttribute<AppBuildSystemZoneRefVO, String> buildSystemUuid;
    public static volatile SingularAttribute<AppBuildSystemZoneRefVO, String> zoneUuid;
}
