/*
 * Holds typed attribute handles for StackTemplateVO, which the JPA provider fills at startup and
 * which stay null until then. Criteria queries use them, for example to select templates by
 * accountUuid.
 */
package org.fenlario.header.cloudformation;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

/**
 * Static JPA metamodel for StackTemplateVO; names match its fields.
 */
@StaticMetamodel(StackTemplateVO.class)
public class StackTemplateVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<StackTemplateVO, String> accountUuid;
    public static volatile SingularAttribute<StackTemplateVO, String> name;
    public static volatile SingularAttribute<StackTemplateVO, String> description;
    public static volatile SingularAttribute<StackTemplateVO, String> content;
    public static volatile SingularAttribute<StackTemplateVO, String> version;
}
