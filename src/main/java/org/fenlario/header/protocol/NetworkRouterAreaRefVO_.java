/*
 * Type-checked attribute handles for the three columns; RouteProtocolManagerImpl and
 * OspfRouterProxy pass them to Q and SQL to filter, select and delete refs, so a renamed entity
 * field must be renamed here too.
 */
package org.fenlario.header.protocol;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for NetworkRouterAreaRefVO; names must match its fields.
 */
@StaticMetamodel(NetworkRouterAreaRefVO.class)
public class NetworkRouterAreaRefVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<NetworkRouterAreaRefVO, String> routerAreaUuid;
    public static volatile SingularAttribute<NetworkRouterAreaRefVO, String> vRouterUuid;
    public static volatile SingularAttribute<NetworkRouterAreaRefVO, String> l3NetworkUuid;
}
