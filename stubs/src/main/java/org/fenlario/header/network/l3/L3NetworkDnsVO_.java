package org.fenlario.header.network.l3;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Stand-in for the absent server core: the metamodel of L3NetworkDnsVO.
 */
@StaticMetamodel(L3NetworkDnsVO.class)
public class L3NetworkDnsVO_ {
    public static volatile SingularAttribute<L3NetworkDnsVO, String> l3NetworkUuid;
    public static volatile SingularAttribute<L3NetworkDnsVO, String> dns;
}
