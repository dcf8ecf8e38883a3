/*
 * Declares user settings in the sections marked by its comments. These are language shortcuts and
 * currency, social account links, location, shipping method selection and reload state, Medallia
 * form tracking, the last email, and the OAuth scope.
 */
package com.garlaro.empikfoto.domain.repository;

import android.accounts.Account;

import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.location.Location;

import java.util.ArrayList;
import java.util.List;

public interface UserSettings {

    // Language
    String getLanguage();

    String getApiLanguage();

    String getPaymentLanguage();

    String getPlLanguageShortcut();

    String getEnLanguageShortcut();

    String getSkLanguageShortcut();

    String getCsLanguageShortcut();

    String getCurrency();

    void setLanguage(String language);

    // Social networks
    void setInstagramAccount(String instagramUsername);

    String getInstagramAccount();

    boolean isLoggedInToInstagram();

    boolean isLoggedInToFacebook();

    /**
     * The Google link is held as an android.accounts.Account. Instagram is set as a username
     * string, and Facebook has only a check and an unlink.
     */
    Account getGoogleAccount();

    void setGoogleAccount(Account googleAccount);

    boolean isLoggedInToGoogle();

    void unlinkFacebookAccount();

    void unlinkInstagramAccount();

    void unlinkGoogleAccount();

    // Location
    Location getLocation();

    void setLocation(Location location);

    String getCurrentCountryName();

    // Shipping
    ArrayList<ShippingMethod> getShippings(boolean forCountryGroups);

    void setShippingChanged(Boolean flag);

    ShippingMethod getCollectionPointShipping();

    ShippingMethod getDeliveryPointShipping();

    ShippingMethod getDeliveryShipping();

    ShippingMethod getSelectedPLShipping();

    boolean isShippingSet();

    boolean shouldReloadShippings();

    void setShippingMethods(List<ShippingMethod> shippingMethods,
                            Integer groupId);

    /**
     * Only the PL selection has both a setter by method id and its own getter.
     */
    void setSelectedPLShippingMethodId(Integer shippingMethodId);

    boolean wasShippingChanged();

    // Medallia form
    void setMedalliaFormShown(String formCode);

    void setMedalliaFormSubmitted(String formCode);

    boolean canShowMedalliaForm(String formCode);

    boolean wasMedalliaFormNotSubmittedRecently(String formCode);

    // Email
    String getLastEmail();

    void setLastEmail(String email);

    // OAuth
    String getOAuthScope();
}
