package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalNoVNCProxyMsg.
 */
public class DeleteBaremetalNoVNCProxyReply extends MessageReply {
}
