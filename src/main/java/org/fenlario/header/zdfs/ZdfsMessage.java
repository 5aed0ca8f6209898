/*
 * Lets a message report the zdfs uuid it targets.
 */
package org.fenlario.header.zdfs;

public interface ZdfsMessage {
    String getZdfsUuid();
}
