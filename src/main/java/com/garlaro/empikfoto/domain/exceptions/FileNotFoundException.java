/*
 * An unchecked exception with no fields, separate from the standard java.io exception of the same
 * name.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class FileNotFoundException extends RuntimeException {
}
