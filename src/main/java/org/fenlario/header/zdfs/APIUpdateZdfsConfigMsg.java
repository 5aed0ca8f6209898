/*
 * Declares an empty class with no fields, methods or supertype.
 */
package org.fenlario.header.zdfs;

public class APIUpdateZdfsConfigMsg {
}
