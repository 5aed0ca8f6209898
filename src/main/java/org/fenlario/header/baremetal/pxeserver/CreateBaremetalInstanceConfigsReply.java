package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to CreateBaremetalInstanceConfigsMsg.
 */
public class CreateBaremetalInstanceConfigsReply extends MessageReply {
}
