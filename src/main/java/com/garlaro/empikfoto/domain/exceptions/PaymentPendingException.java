/*
 * A checked marker exception with no fields, so callers must handle or declare it.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class PaymentPendingException extends Exception {
}
