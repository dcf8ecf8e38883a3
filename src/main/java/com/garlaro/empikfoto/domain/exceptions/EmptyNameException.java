/*
 * An unchecked marker exception with no state; callers catch it by its type.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class EmptyNameException extends RuntimeException {
}
