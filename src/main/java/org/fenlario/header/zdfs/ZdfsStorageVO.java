/*
 * A JPA entity keyed by its own uuid column rather than a ResourceVO base; it holds an endpoint,
 * access and secret key columns, a storage type saved by enum name and the used capacity.
 */
package org.fenlario.header.zdfs;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A storage endpoint of zdfs, with the keys to reach it.
 */
@Entity
@Table
public class ZdfsStorageVO {
    @Id
    @Column
    private String uuid;
    @Column
    private String endPoint;
    @Column
    private String accessKey;
    @Column
    private String secretKey;
    @Column
    @Enumerated(EnumType.STRING)
    private StorageType type;
    @Column
    private Long usedCapacity;
}
