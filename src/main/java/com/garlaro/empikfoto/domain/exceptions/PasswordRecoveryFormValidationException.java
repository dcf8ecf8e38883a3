/*
 * A checked marker exception that carries no details about which field failed.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class PasswordRecoveryFormValidationException extends Exception {
}
