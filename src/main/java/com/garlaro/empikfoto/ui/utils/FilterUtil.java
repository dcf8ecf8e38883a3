/*
 * Picks a user's delivery addresses and invoice data that belong to the app's current language or
 * location. All three filters share one rule. In English mode an entry matches when its country
 * agrees with the location in UserSettings. Otherwise its country is mapped through getCountry to
 * a language shortcut and compared with the current language. UserSettings is held in a static
 * field set by getInstance, so every method needs getInstance to have run with a non-null settings
 * object first.
 */
package com.garlaro.empikfoto.ui.utils;

import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.util.LinkedList;
import java.util.List;

public class FilterUtil {

    private static final String ENGLISH_LANGUAGE_SHORTCUT = "en";
    /**
     * Full country names are matched exactly and case-sensitively in getCountry, while the short
     * codes are matched ignoring case.
     */
    private static final String POLISH_PL = "Polska";
    private static final String POLISH_PL_LANGUAGE_SHORTCUT = "pl";
    private static final String CZECH_LANGUAGE_CZ = "\u010cesko";
    private static final String CZECH_LANGUAGE_SHORTCUT = "cz";
    private static final String CZECH_LANGUAGE_CS_SHORTCUT = "cs";
    private static final String SLOVAKIAN_LANGUAGE = "Slovensko";
    private static final String SLOVAKIAN_LANGUAGE_SHORTCUT = "sk";

    private static UserSettings mUserSettings;
    private static FilterUtil mFilterUtil;

    private FilterUtil(UserSettings userSettings){
        mUserSettings = userSettings;
    }

    /**
     * A new instance is made only while the static settings are null; once they are set, later
     * calls ignore their argument and return the first instance.
     */
    public static FilterUtil getInstance(UserSettings userSettings) {

        if(mUserSettings == null){
            mFilterUtil = new FilterUtil(userSettings);
        }

        return mFilterUtil;
    }

    /**
     * Returns the first matching address in list order, or null when the list is null, empty or
     * has no match. For example, with language en, location code PL and addresses whose codes are
     * null and pl, the null one is skipped and the second is returned.
     */
    public Address filterLastAddress(User data) {
        if (data.deliveryAddress() != null && !data.deliveryAddress().isEmpty()) {
            for (Address address : data.deliveryAddress()) {
                if (mUserSettings.getLanguage().equalsIgnoreCase(ENGLISH_LANGUAGE_SHORTCUT)) {
                    if(address.countryCode() == null) continue;
                    if (address.countryCode().equalsIgnoreCase(mUserSettings.getLocation().countryCode())) {
                        return address;
                    }
                    else continue;
                }
                // getCountry needs a non-null country name here.
                String country = getCountry(address.country());
                if (country.compareTo(mUserSettings.getLanguage()) == 0) {
                    return address;
                }
            }
        }

        return null;
    }

    public InvoiceData filterInvoice(User data) {

        if (data.invoice() != null && data.invoice().country() != null) {
            if (mUserSettings.getLanguage().equalsIgnoreCase(ENGLISH_LANGUAGE_SHORTCUT)) {
                // The English check compares the invoice country with the location's name, not
                // with its country code as the address filters do.
                if (data.invoice().country().equalsIgnoreCase(mUserSettings.getLocation().name())) {
                    return data.invoice();
                }
            } else {
                String country = getCountry(data.invoice().country());
                if (country.compareTo(mUserSettings.getLanguage()) == 0) {
                    return data.invoice();
                }
            }
        }

        return null;
    }

    /**
     * Applies the same per-address rule as filterLastAddress but keeps every match in order; the
     * result is empty rather than null when nothing matches.
     */
    public List<Address> filterAdresses(User data) {
        List<Address> deliveryData = new LinkedList<>();

        if (data.deliveryAddress() != null && !data.deliveryAddress().isEmpty()) {
            for (Address address : data.deliveryAddress()) {
                if (mUserSettings.getLanguage().equalsIgnoreCase(ENGLISH_LANGUAGE_SHORTCUT)) {
                    if(address.countryCode() == null) continue;
                    if (address.countryCode().equalsIgnoreCase(mUserSettings.getLocation().countryCode())) {
                        deliveryData.add(address);
                    }
                    else continue;
                } else {

                    String country = getCountry(address.country());
                    if (country.compareTo(mUserSettings.getLanguage()) == 0) {
                        deliveryData.add(address);
                    }
                }
            }
        }

        return deliveryData;
    }

    /**
     * Maps a country name or code to a language shortcut from UserSettings: cz and cs, in any
     * case, both give the Czech shortcut, and any value not listed falls back to the English one.
     */
    private String getCountry(String country){

        if(country.compareTo(POLISH_PL) == 0 || country.equalsIgnoreCase(POLISH_PL_LANGUAGE_SHORTCUT)){
            return mUserSettings.getPlLanguageShortcut();
        }
        else if(country.compareTo(CZECH_LANGUAGE_CZ) == 0 || country.equalsIgnoreCase(CZECH_LANGUAGE_SHORTCUT) || country.equalsIgnoreCase(CZECH_LANGUAGE_CS_SHORTCUT)){
            return mUserSettings.getCsLanguageShortcut();
        }
        else if(country.compareTo(SLOVAKIAN_LANGUAGE) == 0 || country.equalsIgnoreCase(SLOVAKIAN_LANGUAGE_SHORTCUT)){
            return mUserSettings.getSkLanguageShortcut();
        }
        else return mUserSettings.getEnLanguageShortcut();

    }
}
