/*
 * Reply type for connecting a build system; it adds nothing to MessageReply.
 */
package org.fenlario.header.buildsystem;

import org.fenlario.header.message.MessageReply;

public class ConnectAppBuildSystemReply extends MessageReply {
}
