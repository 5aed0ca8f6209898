/*
 * Exposes FlowRouterVO's route type and router id to typed criteria queries; its createDate and
 * lastOpDate columns have no attribute in this class.
 */
package org.fenlario.header.flowMeter;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * The metamodel of FlowRouterVO.
 */
@StaticMetamodel(FlowRouterVO.class)
public class FlowRouterVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<FlowRouterVO, FlowMeterConstants.ROUTE_TYPE> type;
    public static volatile SingularAttribute<FlowRouterVO, Long> systemID;
}
