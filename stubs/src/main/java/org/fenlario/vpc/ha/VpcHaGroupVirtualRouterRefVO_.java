/*
 * JPA metamodel attributes for the group and router columns.
 */
package org.fenlario.vpc.ha;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Stand-in for the absent server core: the metamodel of VpcHaGroupVirtualRouterRefVO.
 */
@StaticMetamodel(VpcHaGroupVirtualRouterRefVO.class)
public class VpcHaGroupVirtualRouterRefVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<VpcHaGroupVirtualRouterRefVO, String> vpcHaRouterUuid;
    public static volatile SingularAttribute<VpcHaGroupVirtualRouterRefVO, String> vRouterUuid;
}
