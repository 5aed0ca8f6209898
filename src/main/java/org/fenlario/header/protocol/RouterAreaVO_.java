/*
 * Type-checked attribute handles for RouterAreaVO's five columns, used to build queries; each name
 * and Java type must match the entity field, with keyId as Integer and the rest as String.
 */
package org.fenlario.header.protocol;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for RouterAreaVO; names must match its fields.
 */
@StaticMetamodel(RouterAreaVO.class)
public class RouterAreaVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<RouterAreaVO, String> areaId;
    public static volatile SingularAttribute<RouterAreaVO, String> type;
    public static volatile SingularAttribute<RouterAreaVO, String> authentication;
    public static volatile SingularAttribute<RouterAreaVO, String> authParam;
    public static volatile SingularAttribute<RouterAreaVO, Integer> keyId;
}
