/*
 * Subtype of ParameterStruct that adds no fields or methods.
 */
package org.fenlario.cloudformation.template.struct;

public class PreParameterStruct extends ParameterStruct {
}
