package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to CreateBaremetalNoVNCProxyMsg.
 */
public class CreateBaremetalNoVNCProxyReply extends MessageReply {
}
