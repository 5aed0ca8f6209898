package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalDhcpConfigMsg.
 */
public class DeleteBaremetalDhcpConfigReply extends MessageReply {
}
