package org.fenlario.header.errorcode;

/**
 * Stand-in for the absent server core: the platform's generic error codes.
 */
public enum SysErrors {
    INTERNAL,
    OPERATION_ERROR,
    INVALID_ARGUMENT_ERROR,
    RESOURCE_NOT_FOUND,
    DELETE_RESOURCE_ERROR,
    TIMEOUT,
    UNKNOWN_MESSAGE_ERROR,
    HTTP_ERROR
}
