/*
 * Declares the typed attributes of FlowCollectorVO for criteria queries; the JPA provider fills
 * these static fields. Each field's name and type must match the entity field, so a renamed or
 * retyped entity field needs the same change here. Inherited attributes come from ResourceVO_.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * The metamodel of FlowCollectorVO.
 */
@StaticMetamodel(FlowCollectorVO.class)
public class FlowCollectorVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<FlowCollectorVO, String> name;
    public static volatile SingularAttribute<FlowCollectorVO, String> description;
    public static volatile SingularAttribute<FlowCollectorVO, String> server;
    public static volatile SingularAttribute<FlowCollectorVO, Long> port;
    public static volatile SingularAttribute<FlowCollectorVO, String> flowMeterUuid;
    public static volatile SingularAttribute<FlowCollectorVO, String> accountUuid;
    public static volatile SingularAttribute<FlowCollectorVO, Timestamp> createDate;
    public static volatile SingularAttribute<FlowCollectorVO, Timestamp> lastOpDate;
}
