/*
 * Reply for a delete operation, and it adds no fields to MessageReply.
 */
package org.fenlario.header.zdfs;

import org.fenlario.header.message.MessageReply;

public class DeleteZdfsReply extends MessageReply {
}
