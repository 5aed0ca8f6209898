/*
 * Lists FlowMeterVO's single-valued attributes for type-checked criteria queries. The JPA provider
 * fills these fields, whose names and types must track the entity's. The two child sets have no
 * entry here, so collectors and network refs cannot be reached through this class.
 */
package org.fenlario.header.flowMeter;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * The metamodel of FlowMeterVO.
 */
@StaticMetamodel(FlowMeterVO.class)
public class FlowMeterVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<FlowMeterVO, String> name;
    public static volatile SingularAttribute<FlowMeterVO, String> description;
    public static volatile SingularAttribute<FlowMeterVO, FlowMeterConstants.TYPE> type;
    public static volatile SingularAttribute<FlowMeterVO, FlowMeterConstants.VERSION> version;
    public static volatile SingularAttribute<FlowMeterVO, Integer> sample;
    public static volatile SingularAttribute<FlowMeterVO, String> accountUuid;
    public static volatile SingularAttribute<FlowMeterVO, Timestamp> createDate;
    public static volatile SingularAttribute<FlowMeterVO, Timestamp> lastOpDate;
}
