/*
 * An unchecked marker exception that carries no fields; it is identified by its type.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class NoEmailException extends RuntimeException {
}
