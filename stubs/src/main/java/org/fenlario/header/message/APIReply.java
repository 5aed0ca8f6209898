package org.fenlario.header.message;

/**
 * Stand-in for the absent server core: the reply to an APISyncCallMessage.
 */
public class APIReply extends MessageReply {
}
