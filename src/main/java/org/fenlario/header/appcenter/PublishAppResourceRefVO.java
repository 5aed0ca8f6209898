/*
 * JPA entity that ties one resource, by uuid and type, to the app uuid it belongs to, with one row
 * per link. PublishAppResourceStruct carries the same three strings without the id. The id has no
 * setter because the database fills it from an identity column when the row is inserted, so it
 * stays null on a new object until then.
 */
package org.fenlario.header.appcenter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A resource of a published app, by uuid and type.
 */
@Entity
@Table
public class PublishAppResourceRefVO {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column
    private Long id;
    @Column
    private String appUuid;
    @Column
    private String resourceUuid;
    @Column
    private String resourceType;

    public Long getId() {
        return id;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public void setAppUuid(String appUuid) {
        this.appUuid = appUuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
