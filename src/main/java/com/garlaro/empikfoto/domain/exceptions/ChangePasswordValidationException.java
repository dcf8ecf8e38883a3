/*
 * A checked exception from validating a password change. Its two flags report the old and the new
 * password separately, so both fields can be marked at once.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class ChangePasswordValidationException extends Exception{

    private boolean mInvalidOldPassword;
    private boolean mInvalidNewPassword;

    public ChangePasswordValidationException(boolean invalidOldPassword, boolean invalidNewPassword) {
        mInvalidOldPassword = invalidOldPassword;
        mInvalidNewPassword = invalidNewPassword;
    }

    public boolean isInvalidOldPassword() {
        return mInvalidOldPassword;
    }

    public boolean isInvalidNewPassword() {
        return mInvalidNewPassword;
    }
}
