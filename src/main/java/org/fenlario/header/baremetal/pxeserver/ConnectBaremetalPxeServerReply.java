package org.fenlario.header.baremetal.pxeserver;

import org.fenlario.header.message.MessageReply;

/**
 * The answer to ConnectBaremetalPxeServerMsg.
 */
public class ConnectBaremetalPxeServerReply extends MessageReply {
}
