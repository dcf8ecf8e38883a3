/*
 * Fetches a named static page for the profile area as an RxJava Single by forwarding the request
 * to the main API service, adding the current API language, the injected API version and the
 * platform name.
 */
package com.garlaro.empikfoto.data.repository.profile;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.model.StaticPage;
import com.garlaro.empikfoto.domain.repository.ProfileStaticPage;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Single;

public class ProfileStaticPageImpl implements ProfileStaticPage {

  private final EmpikMainAPIService mEmpikApiService;
  private final String mPlatform;
  private final String mApiVersion;
  private final UserSettings mUserSettings;

  @Inject
  public ProfileStaticPageImpl(EmpikMainAPIService empikApiService,
                               @Named("apiVersion") String apiVersion,
                               @Named("operatingSystemName") String platform,
                               UserSettings userSettings) {

    mEmpikApiService = empikApiService;
    mPlatform = platform;
    mApiVersion = apiVersion;
    mUserSettings = userSettings;
  }

  @Override
  public Single<StaticPage> getStaticPage(String staticPageName) {
    // The language is read from UserSettings on every call, so a language change applies to the
    // next request; the injected version string fills two argument positions of the service call.
    return mEmpikApiService.getStaticPage(
        mUserSettings.getApiLanguage(),
        mApiVersion,
        staticPageName,
        mPlatform,
        mApiVersion);
  }

}
