/*
 * Supplies checkout summary data: it asks the main API to price a basket for a chosen shipping
 * method and fetches the signed-in user's data, both as RxJava Observables. It extends
 * CollectionPointsRepositoryImpl, handing it the same dependencies, and keeps its own references
 * for these two requests. Every request carries the API language, the API version and the session
 * token, all read at call time.
 */
package com.garlaro.empikfoto.data.repository.summary;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.data.repository.collectionpoints.CollectionPointsRepositoryImpl;
import com.garlaro.empikfoto.data.requests.DiscountRequest;
import com.garlaro.empikfoto.domain.model.BasketDiscountItem;
import com.garlaro.empikfoto.domain.model.order.User;
import com.garlaro.empikfoto.domain.repository.LocalStorageRepository;
import com.garlaro.empikfoto.domain.repository.SummaryRepository;
import com.garlaro.empikfoto.domain.repository.UserSession;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.exceptions.Exceptions;

public class SummaryRepositoryImpl extends CollectionPointsRepositoryImpl
                                   implements SummaryRepository {

  private final EmpikMainAPIService mEmpikAPIService;
  private final String mApiVersion;
  private final UserSession mUserSession;
  private final String mPlatform;
  private final UserSettings mUserSettings;

  @Inject
  public SummaryRepositoryImpl(EmpikMainAPIService empikAPIService,
                               UserSession userSession,
                               @Named("apiVersion") String apiVersion,
                               @Named("operatingSystemName") String platform,
                               UserSettings userSettings,
                               LocalStorageRepository localStorageRepository) {

    super(empikAPIService, userSession, apiVersion, platform, userSettings, localStorageRepository);

    mEmpikAPIService = empikAPIService;
    mApiVersion = apiVersion;
    mUserSession = userSession;
    mPlatform = platform;
    mUserSettings = userSettings;
  }

  @Override
  public Observable<DiscountRequest> checkSummaryInfo(
      BasketDiscountItem basketrequest,
      Integer shippingMethodId) {

    // toArray with a zero-length array allocates an Integer[] of the list's size; an empty list
    // gives an empty array, and both arrays keep list order, so their positions line up as the
    // basket lists them.
    Integer[] productIds = basketrequest.productId().toArray(new Integer[0]);
    Integer[] productCount = basketrequest.productCount().toArray(new Integer[0]);
    // The country code is sent only when the app language matches the English shortcut; for any
    // other language this argument is null.
    String countryCode = isAppEnglishVersion() ? mUserSettings.getLocation().countryCode() : null;

    return mEmpikAPIService.getSummaryCostInfo(mUserSettings.getApiLanguage(),
        mApiVersion,
        basketrequest.total(),
        basketrequest.promoCode(),
        productIds,
        productCount,
        shippingMethodId,
        countryCode,
        mApiVersion,
        mPlatform,
        mUserSession.getToken()).map(discountRequest -> discountRequest);
  }

  @Override
  public Observable<User> getUserData() {
    return mEmpikAPIService.getUserData(mUserSettings.getApiLanguage(),
                            mApiVersion,
                            mUserSession.getToken())
        .onErrorReturn(err -> { throw Exceptions.propagate(err); });
  }

  /**
   * Compares with equals on the language value, so a null from getLanguage() would throw
   * NullPointerException rather than return false.
   */
  private boolean isAppEnglishVersion() {
    return mUserSettings.getLanguage().equals(mUserSettings.getEnLanguageShortcut());
  }
}
