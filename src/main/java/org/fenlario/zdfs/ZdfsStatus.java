/*
 * Connection states the ping tracker stores for a zdfs resource.
 */
package org.fenlario.zdfs;

public enum ZdfsStatus  {
    Connected,
    Disconnected,
}
