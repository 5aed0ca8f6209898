package org.fenlario.header.image;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Stand-in for the absent server core: an image row.
 */
@Entity
@Table
public class ImageVO extends ImageAO {
}
