/*
 * Declares baremetalInstanceUuid, l3NetworkUuid, pxe, mac and ip on top of ResourceVO_. Criteria
 * queries can then filter NICs by instance, network, PXE flag, MAC or address. BaremetalVlanNicVO_
 * extends this class to add vlan.
 */
package org.fenlario.header.baremetal.network;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for BaremetalNicVO; it inherits the ResourceVO_ attributes.
 */
@StaticMetamodel(BaremetalNicVO.class)
public class BaremetalNicVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BaremetalNicVO, String> baremetalInstanceUuid;
    public static volatile SingularAttribute<BaremetalNicVO, String> l3NetworkUuid;
    public static volatile SingularAttribute<BaremetalNicVO, Boolean> pxe;
    public static volatile SingularAttribute<BaremetalNicVO, String> mac;
    public static volatile SingularAttribute<BaremetalNicVO, String> ip;
}
