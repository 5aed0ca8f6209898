/*
 * Reply to a chassis deletion, adding no fields to MessageReply.
 */
package org.fenlario.header.baremetal.chassis;

import org.fenlario.header.message.MessageReply;

public class DeleteBaremetalChassisReply extends MessageReply {
}
