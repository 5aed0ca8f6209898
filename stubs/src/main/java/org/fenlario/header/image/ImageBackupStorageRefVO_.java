package org.fenlario.header.image;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

/**
 * Stand-in for the absent server core: the metamodel of ImageBackupStorageRefVO.
 */
@StaticMetamodel(ImageBackupStorageRefVO.class)
public class ImageBackupStorageRefVO_ {
    public static volatile SingularAttribute<ImageBackupStorageRefVO, String> imageUuid;
}
