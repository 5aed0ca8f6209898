/*
 * Declares only the two uuid attributes, not id, so criteria queries can look up the clusters of a
 * PXE server or the reverse.
 */
package org.fenlario.header.baremetal.pxeserver;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static JPA metamodel for BaremetalPxeServerClusterRefVO.
 */
@StaticMetamodel(BaremetalPxeServerClusterRefVO.class)
public class BaremetalPxeServerClusterRefVO_ {
    public static volatile SingularAttribute<BaremetalPxeServerClusterRefVO, String> pxeServerUuid;
    public static volatile SingularAttribute<BaremetalPxeServerClusterRefVO, String> clusterUuid;
}
