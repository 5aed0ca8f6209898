package org.fenlario.routeProtocol;

import org.fenlario.header.message.MessageReply;

/**
 * Reply to RefreshRouterProtocolMsg; it carries the first router's error when any router failed.
 */
public class RefreshRouterProtocolReply extends MessageReply {
}
