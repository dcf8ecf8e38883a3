/*
 * Dagger members injector for the presenter. It fills the base class's Context through that
 * class's injector and sets the package-private GeocodeRepository field directly. injectMembers
 * takes one value from each provider per call, create builds the injector, and the static setter
 * sets only the repository.
 */
package com.garlaro.empikfoto.ui.summary.map.base;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSummaryMapActivityPresenter_MembersInjector<P extends BaseMapView> implements MembersInjector<BaseSummaryMapActivityPresenter<P>> {
  private final Provider<Context> mContextProvider;

  private final Provider<GeocodeRepository> mGeocodeRepositoryProvider;

  public BaseSummaryMapActivityPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<GeocodeRepository> mGeocodeRepositoryProvider) {  
    this.mContextProvider = mContextProvider;
    this.mGeocodeRepositoryProvider = mGeocodeRepositoryProvider;
  }

  public static <P extends BaseMapView> MembersInjector<BaseSummaryMapActivityPresenter<P>> create(Provider<Context> mContextProvider, Provider<GeocodeRepository> mGeocodeRepositoryProvider) {  
      return new BaseSummaryMapActivityPresenter_MembersInjector<P>(mContextProvider, mGeocodeRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseSummaryMapActivityPresenter<P> instance) {  
    // Context goes through the base class injector because the field belongs to
    // BaseGoogleApiPresenter.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    instance.mGeocodeRepository = mGeocodeRepositoryProvider.get();
  }

  /**
   * Sets only the repository and leaves Context untouched.
   */
  public static <P extends BaseMapView> void injectMGeocodeRepository(BaseSummaryMapActivityPresenter<P> instance, GeocodeRepository mGeocodeRepository) {  
    instance.mGeocodeRepository = mGeocodeRepository;
  }
}
