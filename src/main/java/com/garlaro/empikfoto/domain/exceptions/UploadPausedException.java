/*
 * An unchecked marker exception with no fields, distinguished only by its type.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class UploadPausedException extends RuntimeException {
}
