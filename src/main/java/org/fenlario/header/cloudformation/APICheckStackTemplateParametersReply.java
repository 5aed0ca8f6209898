package org.fenlario.header.cloudformation;

import org.fenlario.header.message.APIReply;

/**
 * Success when the values fit the template.
 */
public class APICheckStackTemplateParametersReply extends APIReply {
}
