package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalPxeServerMsg.
 */
public class DeleteBaremetalPxeServerReply extends MessageReply {
}
