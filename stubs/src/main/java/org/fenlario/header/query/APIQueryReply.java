package org.fenlario.header.query;

import org.fenlario.header.message.APIReply;

/**
 * Stand-in for the absent server core: the base of the query replies.
 */
public class APIQueryReply extends APIReply {
}
