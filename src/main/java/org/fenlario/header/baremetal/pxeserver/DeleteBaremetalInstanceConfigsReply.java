package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalInstanceConfigsMsg.
 */
public class DeleteBaremetalInstanceConfigsReply extends MessageReply {
}
