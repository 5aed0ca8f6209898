package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to CreateBaremetalDhcpConfigMsg.
 */
public class CreateBaremetalDhcpConfigReply extends MessageReply {
}
