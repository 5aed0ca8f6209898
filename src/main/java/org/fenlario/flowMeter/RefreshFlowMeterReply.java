/*
 * Reply to RefreshFlowMeterMsg, with no fields beyond those of MessageReply.
 */
package org.fenlario.flowMeter;

import org.fenlario.header.message.MessageReply;

public class RefreshFlowMeterReply extends MessageReply {
}
