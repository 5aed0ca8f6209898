package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to CreateBaremetalTerminalProxyMsg.
 */
public class CreateBaremetalTerminalProxyReply extends MessageReply {
}
