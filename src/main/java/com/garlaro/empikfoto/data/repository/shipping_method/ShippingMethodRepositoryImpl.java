/*
 * Loads the shipping methods available for a selected country code as an RxJava Single, forwarding
 * the request to the main API service together with the user's current API language and the
 * injected API version.
 */
package com.garlaro.empikfoto.data.repository.shipping_method;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.model.ShippingMethodResponse;
import com.garlaro.empikfoto.domain.repository.ShippingMethodRepository;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Single;

public class ShippingMethodRepositoryImpl implements ShippingMethodRepository {

  private final EmpikMainAPIService mEmpikMainAPIService;
  private final UserSettings mUserSettings;
  private final String mApiVersion;

  @Inject
  public ShippingMethodRepositoryImpl(EmpikMainAPIService empikMainAPIService,
                                      UserSettings userSettings,
                                      @Named("apiVersion") String apiVersion) {
    mApiVersion = apiVersion;
    mUserSettings = userSettings;
    mEmpikMainAPIService = empikMainAPIService;
  }

  @Override public Single<ShippingMethodResponse> getShippingMethods(String selectedCountryCode) {
    // No caching or filtering happens here; the language is read from UserSettings at call time
    // and the country code is passed on unchanged.
    return mEmpikMainAPIService.getShippingMethods(
        mUserSettings.getApiLanguage(), mApiVersion, selectedCountryCode);
  }

}
