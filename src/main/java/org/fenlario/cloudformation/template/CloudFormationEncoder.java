/*
 * Declares an empty public class with no fields, methods or state.
 */
package org.fenlario.cloudformation.template;

public class CloudFormationEncoder {
}
