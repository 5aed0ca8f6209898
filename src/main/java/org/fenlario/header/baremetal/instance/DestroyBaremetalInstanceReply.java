package org.fenlario.header.baremetal.instance;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DestroyBaremetalInstanceMsg.
 */
public class DestroyBaremetalInstanceReply extends MessageReply {
}
