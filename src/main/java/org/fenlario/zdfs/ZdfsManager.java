/*
 * Marks the zdfs manager as a Service and adds no methods of its own.
 */
package org.fenlario.zdfs;

import org.fenlario.header.Service;

public interface ZdfsManager extends Service {
}
