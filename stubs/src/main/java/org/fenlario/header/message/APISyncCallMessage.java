package org.fenlario.header.message;

/**
 * Stand-in for the absent server core: an API message answered by an APIReply instead of an event.
 */
public abstract class APISyncCallMessage extends APIMessage {
}
