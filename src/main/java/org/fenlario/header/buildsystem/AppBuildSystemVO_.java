/*
 * JPA static metamodel for AppBuildSystemVO. The persistence provider fills these static
 * attributes so criteria queries can name columns with type checking. It extends ResourceVO_ and
 * so inherits that class's attributes.
 */
package org.fenlario.header.buildsystem;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(AppBuildSystemVO.class)
public class AppBuildSystemVO_ extends ResourceVO_ {
    /**
     * Left unassigned here; the JPA provider sets these fields after the class loads.
     */
    public static volatile SingularAttribute<AppBuildSystemVO, String> name;
    public static volatile SingularAttribute<AppBuildSystemVO, String> description;

    /**
     * storageType, state and status are typed as the enums, while the inventory samples set them
     * as strings.
     */
    public static volatile SingularAttribute<AppBuildSystemVO, AppBuildStorageType> storageType;
    public static volatile SingularAttribute<AppBuildSystemVO, AppBuildSystemState> state;
    public static volatile SingularAttribute<AppBuildSystemVO, AppBuildSystemStatus> status;

    public static volatile SingularAttribute<AppBuildSystemVO, String> url;
    public static volatile SingularAttribute<AppBuildSystemVO, String> hostname;
    public static volatile SingularAttribute<AppBuildSystemVO, String> username;
    public static volatile SingularAttribute<AppBuildSystemVO, String> password;
    public static volatile SingularAttribute<AppBuildSystemVO, Integer> sshPort;

    public static volatile SingularAttribute<AppBuildSystemVO, Long> totalCapacity;
    public static volatile SingularAttribute<AppBuildSystemVO, Long> availableCapacity;

    public static volatile SingularAttribute<AppBuildSystemVO, Timestamp> createDate;
    public static volatile SingularAttribute<AppBuildSystemVO, Timestamp> lastOpDate;
}
