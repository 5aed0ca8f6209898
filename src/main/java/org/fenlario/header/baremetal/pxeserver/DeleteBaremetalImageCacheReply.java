package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to DeleteBaremetalImageCacheMsg.
 */
public class DeleteBaremetalImageCacheReply extends MessageReply {
}
