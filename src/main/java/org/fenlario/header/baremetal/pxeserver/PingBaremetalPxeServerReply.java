package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to PingBaremetalPxeServerMsg.
 */
public class PingBaremetalPxeServerReply extends MessageReply {
}
