/*
 * Shared base for activities with address and contact forms. It formats postal codes and splits
 * phone prefixes by the language and country held in the presenter's UserSettings. It also builds
 * focus listeners that pass a field's text to the presenter for validation when the field loses
 * focus. Subclasses supply form filling and cursor moving through two abstract hooks, and
 * mSpinnerPosition survives recreation through its Icepick companion.
 */
package com.garlaro.empikfoto.ui.summary;

import android.view.View;

import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.widget.CustomTextInputLayout;

import icepick.State;

public abstract class BaseSummaryDataActivity<P extends BaseSummaryDataPresenter> extends BaseActivity<P> {

    public static final String PL_PREFIX = "+48";
    public static final String SK_PREFIX = "+421";
    public static final String CZ_PREFIX = "+420";
    /**
     * Boxed Integer because the Icepick companion stores it with putBoxedInt and getBoxedInt; it
     * starts at 0.
     */
    @State
    protected Integer mSpinnerPosition = 0;

    //region HOOKS

    protected abstract void fillFormWithData();

    protected abstract void moveCursors();
    //endregion

    //region ADDING DELETING ERRORS MSG

    protected void setErrorMessage(CustomTextInputLayout customTextInputLayout) {
        customTextInputLayout.setErrorVisible(true);
    }

    protected void setErrorMessage(CustomTextInputLayout customTextInputLayout, String error) {
        customTextInputLayout.setErrorVisible(true, error);
    }

    protected void clearErrorMessage(CustomTextInputLayout customTextInputLayout) {
        customTextInputLayout.setErrorVisible(false);
    }
    //endregion

    //region ZIP CODE VALIDATING

    protected String addSpaceToPostalCode(String mPostalCode, String lang, String mCountryShortcut) {
        // Normalises the separator and inserts one if it is absent. Polish rules use '-' and split
        // after two digits; otherwise the separator is a space, and Czech and Slovak split after
        // three digits. Examples: Polish "00950" or "00 950" gives "00-950"; Czech "110-00" or
        // "11000" gives "110 00".
        char spaceChar = ' ';
        // Polish rules apply for the Polish language, or for English with Polish as the country;
        // the language is compared case-sensitively, the country ignoring case.
        if (lang.equals(getPresenter().getUserSettings().getPlLanguageShortcut())
                || (lang.equals(getPresenter().getUserSettings().getEnLanguageShortcut()) && mCountryShortcut.equalsIgnoreCase(getPresenter().getUserSettings().getPlLanguageShortcut()))) {
            spaceChar = '-';
            if(mPostalCode.contains(" ")){
                mPostalCode = mPostalCode.replace(' ', spaceChar);
            }
        }else{
            // For English with a non-Polish country, "110-00" becomes "110 00", but "11000" is
            // returned unchanged because no later branch matches.
            if(mPostalCode.contains("-")){
                mPostalCode = mPostalCode.replace('-', spaceChar);
            }
        }

        String space = String.valueOf(spaceChar);
        if (!mPostalCode.contains(space)) {
            if (lang.equals(getPresenter().getUserSettings().getPlLanguageShortcut()) ||
                    (lang.equals(getPresenter().getUserSettings().getEnLanguageShortcut()) && mCountryShortcut.equalsIgnoreCase(getPresenter().getUserSettings().getPlLanguageShortcut()))) {
                // Needs at least five characters, or substring throws
                // StringIndexOutOfBoundsException; characters after the fifth are dropped.
                mPostalCode = mPostalCode.substring(0, 2) + space + mPostalCode.substring(2, 5);
            } else if (lang.equals(getPresenter().getUserSettings().getCsLanguageShortcut())) {
                mPostalCode = mPostalCode.substring(0, 3) + space + mPostalCode.substring(3, 5);
            } else if (lang.equals(getPresenter().getUserSettings().getSkLanguageShortcut())) {
                mPostalCode = mPostalCode.substring(0, 3) + space + mPostalCode.substring(3, 5);
            }
        }
        return mPostalCode;
    }

    protected View.OnFocusChangeListener getZipCodeOnFocusChangeListener(CustomTextInputLayout customTextInputLayout, String lang) {
        // Validation runs only when focus is lost, reading the field's current text; lang is
        // passed as the presenter's countryShortcut argument.
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String postalCode = customTextInputLayout.getText().toString();
                    getPresenter().validatePostalCode(postalCode, lang);
                }
            }
        };
    }

    //endregion

    //region NIP VALIDATING

    protected View.OnFocusChangeListener getNipNumberOnFocusChangeListener(CustomTextInputLayout customTextInputLayout, String lang) {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String mNipNumber = customTextInputLayout.getText().toString();
                    getPresenter().validateNipNumber(mNipNumber, lang);
                }
            }
        };
    }

    protected View.OnFocusChangeListener getPhoneNumberOnFocusChangeListener(CustomTextInputLayout customTextInputLayout, String mCountryShortcut) {
        // Unlike the postal code and NIP listeners, this one passes the country shortcut instead
        // of the language.
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String mPhoneNumber = customTextInputLayout.getText().toString();
                    getPresenter().validatePhoneNumber(mPhoneNumber, mCountryShortcut);
                }
            }
        };
    }
    //endregion

    //region PHONE PREFIX

    protected String getPrefix(String mPhoneNumber, String lang, String mCountryShortcut) {
        // A prefix already in the number wins. Otherwise it falls back to the postal-code language
        // rules and returns "" for any other case, including English with a non-Polish country.
        // Example: "+420601234567" gives "+420"; "601234567" with Slovak gives "+421".
        if (mPhoneNumber.startsWith(PL_PREFIX)) {
            return PL_PREFIX;
        } else if (mPhoneNumber.startsWith(CZ_PREFIX)) {
            return CZ_PREFIX;
        } else if (mPhoneNumber.startsWith(SK_PREFIX)) {
            return SK_PREFIX;
        } else {
            if (lang.equals(getPresenter().getUserSettings().getPlLanguageShortcut()) ||
                    (lang.equals(getPresenter().getUserSettings().getEnLanguageShortcut()) && mCountryShortcut.equalsIgnoreCase(getPresenter().getUserSettings().getPlLanguageShortcut()))) {
                return PL_PREFIX;
            } else if (lang.equals(getPresenter().getUserSettings().getCsLanguageShortcut())) {
                return CZ_PREFIX;
            } else if (lang.equals(getPresenter().getUserSettings().getSkLanguageShortcut())) {
                return SK_PREFIX;
            } else {
                return "";
            }
        }
    }

    protected String getPhoneNumber(String mPhoneNumber) {
        // Strips only a recognised prefix and leaves other numbers as given; for example
        // "+48123456789" gives "123456789".
        if (mPhoneNumber.startsWith(PL_PREFIX)) {
            mPhoneNumber = mPhoneNumber.substring(PL_PREFIX.length(),mPhoneNumber.length());
        } else if (mPhoneNumber.startsWith(CZ_PREFIX)) {
            mPhoneNumber = mPhoneNumber.substring(CZ_PREFIX.length(),mPhoneNumber.length());
        } else if (mPhoneNumber.startsWith(SK_PREFIX)) {
            mPhoneNumber = mPhoneNumber.substring(SK_PREFIX.length(),mPhoneNumber.length());
        }
        return mPhoneNumber;
    }

    //endregion

}
