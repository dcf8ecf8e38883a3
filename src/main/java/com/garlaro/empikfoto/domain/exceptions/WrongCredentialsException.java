/*
 * An unchecked exception for rejected credentials that can carry the registration response.
 * getRegisterResponse returns null when the no-argument constructor was used.
 */
package com.garlaro.empikfoto.domain.exceptions;

import com.garlaro.empikfoto.data.repository.user_account.RegisterResponse;

public class WrongCredentialsException extends RuntimeException {

    private RegisterResponse registerResponse;

    public WrongCredentialsException() {
    }

    public WrongCredentialsException(RegisterResponse registerResponse) {
        this.registerResponse = registerResponse;
    }

    public RegisterResponse getRegisterResponse() {
        return registerResponse;
    }
}
