/*
 * The JPA provider fills these static attributes at startup so that criteria queries can name the
 * entity's columns with checked types. Only totalCapacity, availableCapacity and status are
 * declared here.
 */
package org.fenlario.header.baremetal.pxeserver;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for BaremetalPxeServerVO; it inherits the ResourceVO_ attributes.
 */
@StaticMetamodel(BaremetalPxeServerVO.class)
public class BaremetalPxeServerVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BaremetalPxeServerVO, Long> totalCapacity;
    public static volatile SingularAttribute<BaremetalPxeServerVO, Long> availableCapacity;
    public static volatile SingularAttribute<BaremetalPxeServerVO, BaremetalPxeServerStatus> status;
}
