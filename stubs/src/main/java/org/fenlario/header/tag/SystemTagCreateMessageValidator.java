package org.fenlario.header.tag;

import org.fenlario.header.message.APICreateMessage;

/**
 * Stand-in for the absent server core: checks the system tags of a create message before it runs.
 */
public interface SystemTagCreateMessageValidator {
    void validateSystemTagInCreateMessage(APICreateMessage msg);
}
