/*
 * Fills the presenter's three injected fields from providers. Context and GeocodeRepository are
 * set through the base classes' injectors, and the collection point repository is set directly
 * here. Each injectMembers call asks each provider once, so whether instances are shared between
 * presenters depends on how those providers are scoped.
 */
package com.garlaro.empikfoto.ui.summary.map.polish_post;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.domain.repository.GeocodeRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;
import com.garlaro.empikfoto.ui.summary.map.base.BaseSummaryMapActivityPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PolishPostSummaryMapActivityPresenter_MembersInjector implements MembersInjector<PolishPostSummaryMapActivityPresenter> {
  private final Provider<Context> mContextProvider;
  private final Provider<GeocodeRepository> mGeocodeRepositoryProvider;
  private final Provider<CollectionPointRepository> mCollectionPointRepositoryProvider;

  public PolishPostSummaryMapActivityPresenter_MembersInjector(Provider<Context> mContextProvider, Provider<GeocodeRepository> mGeocodeRepositoryProvider, Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {  
    this.mContextProvider = mContextProvider;
    this.mGeocodeRepositoryProvider = mGeocodeRepositoryProvider;
    this.mCollectionPointRepositoryProvider = mCollectionPointRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PolishPostSummaryMapActivityPresenter> create(Provider<Context> mContextProvider, Provider<GeocodeRepository> mGeocodeRepositoryProvider, Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {  
      return new PolishPostSummaryMapActivityPresenter_MembersInjector(mContextProvider, mGeocodeRepositoryProvider, mCollectionPointRepositoryProvider);
  }

  @Override
  public void injectMembers(PolishPostSummaryMapActivityPresenter instance) {  
    // Base class fields are filled first and this class's own field last, matching the class
    // hierarchy from top to bottom.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BaseSummaryMapActivityPresenter_MembersInjector.injectMGeocodeRepository(instance, mGeocodeRepositoryProvider.get());
    injectMCollectionPointRepository(instance, mCollectionPointRepositoryProvider.get());
  }

  /**
   * Writes the field directly, which requires mCollectionPointRepository in the presenter to be
   * visible within the package.
   */
  public static void injectMCollectionPointRepository(PolishPostSummaryMapActivityPresenter instance, CollectionPointRepository mCollectionPointRepository) {  
    instance.mCollectionPointRepository = mCollectionPointRepository;
  }
}
