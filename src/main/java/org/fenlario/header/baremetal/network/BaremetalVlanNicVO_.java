package org.fenlario.header.baremetal.network;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static JPA metamodel for BaremetalVlanNicVO; it inherits the BaremetalNicVO_ attributes.
 */
@StaticMetamodel(BaremetalVlanNicVO.class)
public class BaremetalVlanNicVO_ extends BaremetalNicVO_ {
    public static volatile SingularAttribute<BaremetalVlanNicVO, Integer> vlan;
}
