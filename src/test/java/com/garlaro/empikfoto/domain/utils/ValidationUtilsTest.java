/*
 * Tests ValidationUtils' email, password, zip code and Polish NIP checks. It is built over
 * UserSettingsImpl on file storage, so the delivery country saved on disk feeds the zip rule
 * alongside the language code that each call passes.
 */
package com.garlaro.empikfoto.domain.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.garlaro.empikfoto.config.APIModule;
import com.garlaro.empikfoto.domain.repository.UserSettingsImpl;
import com.garlaro.empikfoto.infrastructure.FileBasedLocalStorageRepository;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationUtilsTest {

    /**
     * Settings as the app restores them at start, with the delivery country saved by the country
     * chooser (or none).
     */
    private static ValidationUtils withSavedCountry(String countryJson) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Deleting first makes a null argument mean no saved country, even when an earlier call in
        // the same test wrote one.
        context.deleteFile("choosed_location.dat");
        if (countryJson != null) {
            try (OutputStream out = context.openFileOutput("choosed_location.dat", Context.MODE_PRIVATE)) {
                out.write(countryJson.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Fresh settings are built on every call, so the second call in a test picks up the
        // country just written.
        return new ValidationUtils(new UserSettingsImpl(
                new FileBasedLocalStorageRepository(context, APIModule.provideJSONObjectMapper()), context));
    }

    @Test
    public void emailAndPasswordRules() throws Exception {
        ValidationUtils utils = withSavedCountry(null);
        assertTrue(utils.isEmailValid("jan.kowalski@example.pl"));
        assertFalse(utils.isEmailValid("jan.kowalski@"));
        assertFalse(utils.isEmailValid("jan kowalski@example.pl"));
        // Four characters pass and three fail, so four is the shortest password accepted.
        assertTrue(utils.isPasswordValid("abcd"));
        assertFalse(utils.isPasswordValid("abc"));
    }

    @Test
    public void zipCodeRulesFollowLanguageAndDeliveryCountry() throws Exception {
        ValidationUtils utils = withSavedCountry("{\"name\":\"Poland\",\"country_code\":\"PL\"}");
        assertTrue(utils.isZipCodeFormatValid("00-950", "pl"));
        assertFalse(utils.isZipCodeFormatValid("00-95", "pl"));
        assertFalse(utils.isZipCodeFormatValid("0a-950", "pl"));
        // A null code is rejected rather than throwing.
        assertFalse(utils.isZipCodeFormatValid(null, "pl"));
        // The language picks the format: the Czech form of five digits split by a space passes,
        // while Slovak rejects the Polish dash form.
        assertTrue(utils.isZipCodeFormatValid("110 00", "cs"));
        assertFalse(utils.isZipCodeFormatValid("11-000", "sk"));
        // English with delivery to Poland keeps the Polish format.
        assertFalse(utils.isZipCodeFormatValid("SW1A 1AA", "en"));

        // Once delivery goes to the United Kingdom, English accepts the British postcode, and an
        // empty string fails.
        utils = withSavedCountry("{\"name\":\"United Kingdom\",\"country_code\":\"GB\"}");
        assertTrue(utils.isZipCodeFormatValid("SW1A 1AA", "en"));
        assertFalse(utils.isZipCodeFormatValid("", "en"));
    }

    @Test
    public void polishNipChecksum() throws Exception {
        ValidationUtils utils = withSavedCountry(null);
        // Dashes are allowed. The ten digits must satisfy the weighted checksum whose remainder
        // mod 11 equals the last digit, and changing only that digit fails on the next line.
        assertTrue(utils.isValidNip("123-456-32-18", "pl"));
        assertFalse(utils.isValidNip("1234563219", "pl"));
        assertFalse(utils.isValidNip("12345632I8", "pl")); // a letter typed for a digit
        // Weighted sum mod 11 is 10 here, which no check digit can match.
        assertFalse(utils.isValidNip("1000000160", "pl"));
    }
}
