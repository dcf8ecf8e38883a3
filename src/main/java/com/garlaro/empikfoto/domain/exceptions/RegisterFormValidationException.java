/*
 * A checked exception for the registration form. Separate flags report a bad email, a bad
 * password, a bad phone number and each of two unticked consent checkboxes, so every failing field
 * can be shown together.
 */
package com.garlaro.empikfoto.domain.exceptions;

public class RegisterFormValidationException extends Exception {

    private boolean mInvalidEmail;
    private boolean mInvalidPassword;
    private boolean mNoRulesChecked;
    private boolean mNoPersonalDataProcessingChecked;
    private boolean mInvalidPhone;

    /**
     * The arguments are positional: email, password, rules, personal data processing, then phone.
     * The two "no ... checked" flags are true when that checkbox was left unticked, meaning true
     * marks a failure as it does for the other flags.
     */
    public RegisterFormValidationException(boolean invalidEmail, boolean invalidPassword,
                                           boolean noRulesChecked, boolean noPersonalDataProcessingChecked,
                                           boolean invalidPhone) {
        mInvalidEmail = invalidEmail;
        mInvalidPassword = invalidPassword;
        mNoRulesChecked = noRulesChecked;
        mNoPersonalDataProcessingChecked = noPersonalDataProcessingChecked;
        mInvalidPhone = invalidPhone;
    }

    public boolean isInvalidEmail() {
        return mInvalidEmail;
    }

    public boolean isInvalidPassword() {
        return mInvalidPassword;
    }

    public boolean isNoPersonalDataProcessingChecked() {
        return mNoPersonalDataProcessingChecked;
    }

    public boolean isNoRulesChecked() {
        return mNoRulesChecked;
    }

    public boolean isInvalidPhone() {
        return mInvalidPhone;
    }
}
