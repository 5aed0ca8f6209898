/*
 * Declares only chassisUuid and state beyond the inherited ResourceVO_ attributes, so criteria
 * queries can filter instances by chassis and by state.
 */
package org.fenlario.header.baremetal.instance;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for BaremetalInstanceVO; it inherits the ResourceVO_ attributes.
 */
@StaticMetamodel(BaremetalInstanceVO.class)
public class BaremetalInstanceVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BaremetalInstanceVO, String> chassisUuid;
    public static volatile SingularAttribute<BaremetalInstanceVO, BaremetalInstanceState> state;
}
