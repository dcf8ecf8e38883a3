/*
 * An unchecked marker exception with no state, distinguished only by its type.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class NoInternetConnectionException extends RuntimeException {
}
