/*
 * A checked exception for the login form. Separate flags report a bad email, a bad password and an
 * unticked rules checkbox, so all three can be shown at once.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class LoginFormValidationException extends Exception {

    private boolean mInvalidEmail;
    private boolean mInvalidPassword;
    private boolean mRulesNotChecked;

    /**
     * rulesNotChecked is true when the rules were not accepted. In other words, true means this
     * check failed, like the other two flags.
     */
    public LoginFormValidationException(boolean invalidEmail, boolean invalidPassword, boolean rulesNotChecked) {
        mInvalidEmail = invalidEmail;
        mInvalidPassword = invalidPassword;
        mRulesNotChecked = rulesNotChecked;
    }

    public boolean isInvalidEmail() {
        return mInvalidEmail;
    }

    public boolean isInvalidPassword() {
        return mInvalidPassword;
    }

    public boolean isRulesNotChecked() {
        return mRulesNotChecked;
    }
}
