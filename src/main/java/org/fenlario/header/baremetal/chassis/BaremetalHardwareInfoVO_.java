package org.fenlario.header.baremetal.chassis;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Static JPA metamodel for BaremetalHardwareInfoVO.
 */
@StaticMetamodel(BaremetalHardwareInfoVO.class)
public class BaremetalHardwareInfoVO_ {
    /**
     * Metamodel attributes for criteria queries on BaremetalHardwareInfoVO, filled in by the JPA
     * provider. id is typed Long, the boxed form of the entity's long id, and content has no
     * attribute.
     */
    public static volatile SingularAttribute<BaremetalHardwareInfoVO, Long> id;
    public static volatile SingularAttribute<BaremetalHardwareInfoVO, String> chassisUuid;
    public static volatile SingularAttribute<BaremetalHardwareInfoVO, String> type;
}
