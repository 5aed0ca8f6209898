package org.fenlario.header.apimediator;

import org.fenlario.header.message.APIMessage;

/**
 * Stand-in for the absent server core: checks or amends an API message before it is routed; it
 * throws ApiMessageInterceptionException to refuse it.
 */
public interface ApiMessageInterceptor {
    APIMessage intercept(APIMessage msg) throws ApiMessageInterceptionException;
}
