/*
 * Holds fixed zdfs values, the service id "zdfs" and two scrape port numbers, and the class is
 * marked with PythonClass.
 */
package org.fenlario.zdfs;

import org.fenlario.header.configuration.PythonClass;

@PythonClass
public class ZdfsConstant {
    public static final String SERVICE_ID = "zdfs";

    public static final Integer INSTANCE_SCRAPE_PORT = 9121;
    public static final Integer INSTANCE_SENTINEL_SCRAPE_PORT = 9122;
}
