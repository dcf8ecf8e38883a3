/*
 * Validates user-entered account, address, phone and company-number fields. The zip code, phone
 * and NIP rules are chosen by comparing a language shortcut with the shortcuts UserSettings
 * reports. For zip codes and NIPs, an unmatched shortcut always passes. Several checks call
 * methods on the input without a null test, so null input throws instead of returning false.
 */
package com.garlaro.empikfoto.domain.utils;

import android.util.Patterns;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;

public class ValidationUtils {

    public static final String PLUS = "+";
    private final UserSettings mUserSettings;

    @Inject
    public ValidationUtils(UserSettings userSettings) {
        mUserSettings = userSettings;
    }

    public boolean isEmailValid(String email) {
        // The whole string must match Android's email pattern; containing an address somewhere
        // inside is not enough.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isPasswordValid(String password) {
        // Only the character count matters: "abcd" passes and "abc" fails.
        return password.length() >= 4;
    }

    public boolean isNameValid(String carrierName) {
        return carrierName.length() > 0;
    }

    public boolean isZipCodeFormatValid(String zipCode, String languageShortcut) {

         // Polish rules apply to the Polish shortcut, and also to the English shortcut when the
         // location's country code equals the Polish shortcut ignoring case. Otherwise English
         // only requires a non-empty value.
         if(languageShortcut.equals(mUserSettings.getPlLanguageShortcut())||
                 (languageShortcut.equals(mUserSettings.getEnLanguageShortcut())
                  && mUserSettings.getLocation().countryCode().equalsIgnoreCase(mUserSettings.getPlLanguageShortcut())))
            return isPLZipCodeFormatValid(zipCode);
        else if (languageShortcut.equals(mUserSettings.getCsLanguageShortcut()) ||
                languageShortcut.equals(mUserSettings.getSkLanguageShortcut()))
            return isCsSkZipCodeFormatValid(zipCode);
        else if (languageShortcut.equals(mUserSettings.getEnLanguageShortcut()))
            return isEnZipCodeFormatValid(zipCode);
        else return true;
    }

    private boolean isEnZipCodeFormatValid(String zipCode) {
        return zipCode != null && !zipCode.isEmpty();
    }

    public boolean isPLZipCodeFormatValid(String zipCode) {
        // In these patterns '#' means any digit and every other character must match exactly. For
        // example, "00-950", "00950" and "00 950" pass, while "0-0950" fails.
        String[] patterns = new String[]{"##-###", "#####", "## ###"};
        try {
            for (String pattern : patterns) {
                if (checkAgainstPattern(zipCode, pattern))
                    return true;
            }
            return false;
        } catch (NullPointerException nPE) {
            return false;
        }
    }

    public boolean isCsSkZipCodeFormatValid(String zipCode) {
        String[] patterns = new String[]{"###-##", "#####", "### ##"};
        try {
            for (String pattern : patterns) {
                if (checkAgainstPattern(zipCode, pattern))
                    return true;
            }
            return false;
        } catch (NullPointerException nPE) {
            return false;
        }
    }

    private boolean checkAgainstPattern(CharSequence zipCode, CharSequence pattern) {
        // A length mismatch fails before any character is read. The digit test uses
        // Character.isDigit, which accepts any Unicode digit.
        if (zipCode.length() == pattern.length()) {
            for (int i = 0; i < pattern.length(); i++) {
                char cZip = zipCode.charAt(i);
                if (pattern.charAt(i) == '#') {
                    if (!Character.isDigit(cZip))
                        return false;
                } else {
                    if (cZip != pattern.charAt(i))
                        return false;
                }
            }
            return true;
        }
        return false;
    }

    public boolean isPhoneNumberFormatValid(String phoneNumber, String languageShortcut) {
        if (languageShortcut.equals(mUserSettings.getEnLanguageShortcut())) {
            // For English, any value longer than two characters passes, whatever its content.
            return phoneNumber != null && phoneNumber.length() > 2;
        }
        // For other shortcuts, a number passes with nine characters and no "+", or with "+" and 12
        // or 13 characters in total. Each substring starts at index 1 and ".\\d+" allows any
        // character there, so only the characters after it must be digits. For example,
        // "600123456" and "+48600123456" pass.
        return (!phoneNumber.startsWith(PLUS) && phoneNumber.length() == 9 &&
                phoneNumber.substring(1, 9).matches(".\\d+"))
                || (phoneNumber.startsWith(PLUS) && (phoneNumber.length() == 12 &&
                phoneNumber.substring(1, 12).matches(".\\d+")))
                || (phoneNumber.startsWith(PLUS) && (phoneNumber.length() == 13 &&
                phoneNumber.substring(1, 13).matches(".\\d+")));
    }

    public boolean isEmptyField(String carrierName) {
        // Only the empty string counts as empty, so whitespace passes as filled and null throws.
        return carrierName.isEmpty();
    }

    public boolean isValidNip(String nip, String languageShortcut) {
        if (languageShortcut.equals(mUserSettings.getCsLanguageShortcut())) {
            return isValidNipCs(nip);
        } else if (languageShortcut.equals(mUserSettings.getPlLanguageShortcut())) {
            return isValidNipPl(nip);
        } else if (languageShortcut.equals(mUserSettings.getSkLanguageShortcut())) {
            return isValidNipSk(nip);
        } else if (languageShortcut.equals(mUserSettings.getEnLanguageShortcut())) {
            return isValidNipEn(nip);
        }
        return true;
    }

    private boolean isValidNipEn(String nip) {
        return nip != null && nip.length() > 2;
    }

    public boolean isValidNipPl(String nip) {
        String nipTrimmed = trimInput(nip);
        int length = nipTrimmed.length();

        if (length != 10) return false;
        // Nine weights cover the first nine digits; the tenth digit is the check digit.
        int weights[] = new int[]{6, 5, 7, 2, 3, 4, 5, 6, 7};
        // A non-digit character makes the NIP invalid.
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(nipTrimmed.charAt(i)))
                return false;
        }
        int lastDigitNumeric = Integer.valueOf(nipTrimmed.substring(length - 1));

        int sum = 0;

        for (int i = 0; i < length - 1; i++) {
            sum += Integer.valueOf(String.valueOf(nipTrimmed.charAt(i))) * weights[i];
        }
        // The check digit is the weighted sum mod 11, and a result of 10 can never match. Example:
        // weights 6,5,7,2,3,4,5,6,7 over 1,2,3,4,5,6,3,2,1 give sum 118, and 118 mod 11 = 8, so
        // the last digit must be 8.
        return sum % 11 == lastDigitNumeric;
    }

    public boolean isValidNipSk(String nip) {
        // Only the length after removing spaces and hyphens is checked, so exactly ten characters
        // of any kind pass.
        return trimInput(nip).length() == 10;
    }

    public boolean isValidNipCs(String nip) {
        int length = trimInput(nip).length();
        // Accepts 8 to 12 characters inclusive after trimming, with no digit check.
        return length <= 12 && length >= 8;
    }

    private String trimInput(String nip) {
        // Removes only spaces and hyphens, so tabs and other separators stay and count toward the
        // length.
        return nip.replaceAll(" ", "").replace("-", "");
    }
}
