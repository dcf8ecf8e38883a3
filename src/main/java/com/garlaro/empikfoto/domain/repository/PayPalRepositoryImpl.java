/*
 * Performs the payment execute step by forwarding to EmpikMainAPIService with the injected API
 * version, returning that service's Single unchanged.
 */
package com.garlaro.empikfoto.domain.repository;

import com.garlaro.empikfoto.data.EmpikMainAPIService;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Single;

public class PayPalRepositoryImpl implements PayPalRepository {

    private final EmpikMainAPIService mEmpikMainAPIService;
    private final UserSettings mUserSettings;
    private final String mApiVersion;

    @Inject
    public PayPalRepositoryImpl(final EmpikMainAPIService empikMainAPIService,
                                final UserSettings userSettings,
                                @Named("apiVersion") final String apiVersion) {
        mEmpikMainAPIService = empikMainAPIService;
        mUserSettings = userSettings;
        mApiVersion = apiVersion;
    }

    @Override
    public Single<String> execute(String paymentId, String payerId, String token, String userToken) {
        // The language is fixed to "en", and the argument order differs from execute's parameters:
        // the user token comes third and the payer id comes last, after the token.
        return mEmpikMainAPIService.getPayPalExecute("en", mApiVersion, userToken, paymentId, token, payerId);
    }
}
