/*
 * States an export history record can hold; the sample reply shows Exported.
 */
package org.fenlario.header.buildapp;

public enum BuildAppExportStatus {
    Exporting,
    Exported,
    Cleaned
}
