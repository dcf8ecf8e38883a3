/*
 * An unchecked marker exception with no data; callers recognise it by its type.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class EmailNotConnectedException extends RuntimeException {
}
