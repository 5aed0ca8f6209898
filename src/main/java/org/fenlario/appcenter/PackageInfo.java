/*
 * Gives this package an API category name through PackageAPIInfo.
 */
package org.fenlario.appcenter;

import org.fenlario.header.PackageAPIInfo;

@PackageAPIInfo(APICategoryName = "应用中心")
public class PackageInfo {
}
