/*
 * Holds typed attribute handles for ResourceStackVO, which the JPA provider fills when the
 * persistence unit starts; until then every field is null. Criteria queries use them to name stack
 * columns without strings.
 */
package org.fenlario.header.cloudformation;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.cloudformation.ResourceStackStatus;
import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for ResourceStackVO; names match its fields.
 */
@StaticMetamodel(ResourceStackVO.class)
public class ResourceStackVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<ResourceStackVO, String> accountUuid;
    public static volatile SingularAttribute<ResourceStackVO, String> name;
    public static volatile SingularAttribute<ResourceStackVO, String> description;
    /**
     * Boolean is the boxed form of the entity's primitive field, because metamodel type arguments
     * must be reference types.
     */
    public static volatile SingularAttribute<ResourceStackVO, Boolean> enableRollback;
    public static volatile SingularAttribute<ResourceStackVO, String> templateContent;
    public static volatile SingularAttribute<ResourceStackVO, String> paramContent;
    public static volatile SingularAttribute<ResourceStackVO, String> version;
    public static volatile SingularAttribute<ResourceStackVO, String> type;
    /**
     * Typed by the enum, so criteria comparisons take ResourceStackStatus values, not the stored
     * name strings.
     */
    public static volatile SingularAttribute<ResourceStackVO, ResourceStackStatus> status;
    public static volatile SingularAttribute<ResourceStackVO, String> outputs;
    public static volatile SingularAttribute<ResourceStackVO, String> reason;
}
