package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalTerminalProxyMsg.
 */
public class DeleteBaremetalTerminalProxyReply extends MessageReply {
}
