/*
 * The JPA provider fills these attributes in at startup. Only id, pxeServerUuid, imageUuid,
 * actualSize and utilization are declared, so type-safe queries can use just those five.
 */
package org.fenlario.header.baremetal.instance;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static JPA metamodel for BaremetalImageCacheVO.
 */
@StaticMetamodel(BaremetalImageCacheVO.class)
public class BaremetalImageCacheVO_ {
    public static volatile SingularAttribute<BaremetalImageCacheVO, Long> id;
    public static volatile SingularAttribute<BaremetalImageCacheVO, String> pxeServerUuid;
    public static volatile SingularAttribute<BaremetalImageCacheVO, String> imageUuid;
    public static volatile SingularAttribute<BaremetalImageCacheVO, Long> actualSize;
    public static volatile SingularAttribute<BaremetalImageCacheVO, Long> utilization;
}
