/*
 * Sends a discount code check to the main API service and returns its Observable of
 * DiscountRequest. checkDiscount builds the request from the injected user settings, session and
 * the two named strings, and getCountry adds a country code only when the app language is the
 * English shortcut. Nothing changes after construction, and each call reads the language, location
 * and token as they are at that moment.
 */
package com.garlaro.empikfoto.data.repository;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.repository.DiscountRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import java.math.BigDecimal;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;

public class DiscountRepositoryImpl implements DiscountRepository {

    private final EmpikMainAPIService mEmpikAPIService;
    private final UserSession mUserSession;
    /**
     * Both strings are bound by name in the injection graph, so the constructor's named qualifiers
     * are what keep the api version and the system name from being swapped.
     */
    private final String mApiVersion;
    private final String mOperatingSystemName;
    private final UserSettings mUserSettings;

    @Inject
    public DiscountRepositoryImpl(EmpikMainAPIService empikAPIService,
                                  UserSession userSession,
                                  @Named("apiVersion") String apiVersion,
                                  @Named("operatingSystemName") String operatingSystemName,
                                  UserSettings userSettings) {
        this.mEmpikAPIService = empikAPIService;
        this.mUserSession = userSession;
        this.mApiVersion = apiVersion;
        this.mOperatingSystemName = operatingSystemName;
        this.mUserSettings = userSettings;
    }


    @Override
    public Observable<DiscountRequest> checkDiscount(BigDecimal priceWithDiscount,
                                                     String code,
                                                     Integer[] productIds,
                                                     Integer[] catIds) {

        // This is null for any language other than the English shortcut, and that null is passed
        // on unchanged as the country argument.
        final String country = getCountry();

        // The token is read from the session on every call, so a later login or logout changes
        // what the next check sends. The price, code and both id arrays are forwarded untouched.
        return mEmpikAPIService.sendDiscountCode(mUserSettings.getApiLanguage(),
                                                        mApiVersion,
                                                        priceWithDiscount,
                                                        code,
                                                        productIds,
                                                        catIds,
                                                        country,
                                                        mOperatingSystemName,
                                                        mUserSession.getToken());
    }

    private String getCountry() {
        String country = null;

        // Only an exact equals match with the English shortcut selects a country. For example,
        // with the English shortcut set and no stored location the result is "GB"; with a stored
        // location it is that location's countryCode.
        if (mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut())) {
            country = mUserSettings.getLocation() == null ? "GB" : mUserSettings.getLocation().countryCode();
        }

        return country;
    }
}
