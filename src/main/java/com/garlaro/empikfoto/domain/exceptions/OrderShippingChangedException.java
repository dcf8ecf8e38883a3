/*
 * A checked marker exception without data, so callers must handle or declare it.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class OrderShippingChangedException extends Exception {
}
