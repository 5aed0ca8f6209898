/*
 * Static metamodel for criteria queries: the JPA provider fills these static attributes when it
 * starts. Queries such as BaremetalChassisValidator's address-and-port check use them instead of
 * field-name strings. Only six of the entity's columns have an attribute here; description,
 * ipmiUsername and ipmiPassword do not.
 */
package org.fenlario.header.baremetal.chassis;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for BaremetalChassisVO; it inherits the ResourceVO_ attributes.
 */
@StaticMetamodel(BaremetalChassisVO.class)
public class BaremetalChassisVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BaremetalChassisVO, String> name;
    public static volatile SingularAttribute<BaremetalChassisVO, String> ipmiAddress;
    public static volatile SingularAttribute<BaremetalChassisVO, Integer> ipmiPort;
    public static volatile SingularAttribute<BaremetalChassisVO, String> pxeServerUuid;
    public static volatile SingularAttribute<BaremetalChassisVO, BaremetalChassisState> state;
    public static volatile SingularAttribute<BaremetalChassisVO, BaremetalChassisStatus> status;
}
