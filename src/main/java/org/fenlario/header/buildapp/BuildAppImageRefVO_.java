/*
 * JPA static metamodel for BuildAppImageRefVO, used for typed criteria queries. It has handles for
 * the id, image uuid and name, backup storage and build app, but none for the two timestamp
 * columns.
 */
package org.fenlario.header.buildapp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(BuildAppImageRefVO.class)
public class BuildAppImageRefVO_ {
    public static volatile SingularAttribute<BuildAppImageRefVO, Long> id;
    public static volatile SingularAttribute<BuildAppImageRefVO, String> imageUuid;
    public static volatile SingularAttribute<BuildAppImageRefVO, String> imageName;
    public static volatile SingularAttribute<BuildAppImageRefVO, String> backupStorageUuid;
    public static volatile SingularAttribute<BuildAppImageRefVO, String> buildAppUuid;
}
