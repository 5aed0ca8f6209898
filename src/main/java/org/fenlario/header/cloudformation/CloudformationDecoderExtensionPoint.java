/*
 * Extension point mapping a format string to a CfnRootDecoder.
 */
package org.fenlario.header.cloudformation;

import org.fenlario.cloudformation.template.decoder.CfnRootDecoder;

public interface CloudformationDecoderExtensionPoint {
    CfnRootDecoder getDecoderFromString(String format);
}
