/*
 * JPA static metamodel for BuildApplicationVO, giving typed attribute handles for criteria
 * queries. It extends ResourceVO_, so the attributes declared there are reached through this class
 * too. The provider fills the fields at startup, and their names must match the entity.
 */
package org.fenlario.header.buildapp;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(BuildApplicationVO.class)
public class BuildApplicationVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<BuildApplicationVO, String> name;
    public static volatile SingularAttribute<BuildApplicationVO, String> description;
    /**
     * Template and metadata columns are typed as plain String here.
     */
    public static volatile SingularAttribute<BuildApplicationVO, String> templateContent;
    public static volatile SingularAttribute<BuildApplicationVO, String> buildSystemUuid;
    public static volatile SingularAttribute<BuildApplicationVO, String> appMetaData;
    public static volatile SingularAttribute<BuildApplicationVO, String> appId;
    public static volatile SingularAttribute<BuildApplicationVO, String> version;
    public static volatile SingularAttribute<BuildApplicationVO, String> installPath;
    /**
     * Enum-typed, so criteria comparisons take BuildApplicationStatus constants rather than
     * strings.
     */
    public static volatile SingularAttribute<BuildApplicationVO, BuildApplicationStatus> status;
    public static volatile SingularAttribute<BuildApplicationVO, Timestamp> createDate;
    public static volatile SingularAttribute<BuildApplicationVO, Timestamp> lastOpDate;
}
