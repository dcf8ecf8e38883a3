/*
 * Fills the presenter's three injected fields from providers. The context and geocode repository
 * are set through the injectors of the base classes that declare them, and the collection-point
 * repository is set directly here. Each provider's get() runs once per injectMembers call, so
 * whether an instance is shared depends on the provider.
 */
package com.garlaro.empikfoto.ui.summary.map.empik;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmpikSummaryMapPresenter_MembersInjector implements MembersInjector<EmpikSummaryMapPresenter> {
  /**
   * The providers are only stored at construction. They are not queried until injectMembers runs.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<GeocodeRepository> mGeocodeRepositoryProvider;

  private final Provider<CollectionPointRepository> mCollectionPointRepositoryProvider;

  public EmpikSummaryMapPresenter_MembersInjector(Provider<Context> mContextProvider,
      Provider<GeocodeRepository> mGeocodeRepositoryProvider,
      Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mGeocodeRepositoryProvider = mGeocodeRepositoryProvider;
    this.mCollectionPointRepositoryProvider = mCollectionPointRepositoryProvider;
  }

  /**
   * Same as calling the constructor, but returns the injector typed as a MembersInjector for
   * callers that only need that interface.
   */
  public static MembersInjector<EmpikSummaryMapPresenter> create(
      Provider<Context> mContextProvider,
      Provider<GeocodeRepository> mGeocodeRepositoryProvider,
      Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {
    return new EmpikSummaryMapPresenter_MembersInjector(
        mContextProvider, mGeocodeRepositoryProvider, mCollectionPointRepositoryProvider);
  }

  @Override
  public void injectMembers(EmpikSummaryMapPresenter instance) {
    // Base-class fields are set first, through the injectors of the classes that declare them, and
    // the field declared by this presenter is set last.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseSummaryMapActivityPresenter_MembersInjector.injectMGeocodeRepository(instance, mGeocodeRepositoryProvider.get());
    injectMCollectionPointRepository(instance, mCollectionPointRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which is only possible from the presenter's own
   * package. No check is made on either argument.
   */
  public static void injectMCollectionPointRepository(EmpikSummaryMapPresenter instance, CollectionPointRepository mCollectionPointRepository) {
    instance.mCollectionPointRepository = mCollectionPointRepository;
  }
}
