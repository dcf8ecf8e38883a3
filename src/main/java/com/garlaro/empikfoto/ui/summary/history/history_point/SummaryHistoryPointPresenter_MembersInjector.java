/*
 * Dagger members injector for SummaryHistoryPointPresenter. It holds providers for a Context and a
 * CollectionPointRepository. injectMembers first sets the context field declared in
 * BaseGoogleApiPresenter, through that class's own injector, and then sets the repository field.
 * The static create is a factory for the injector, and injectMCollectionPointRepository lets the
 * repository be assigned on its own.
 */
package com.garlaro.empikfoto.ui.summary.history.history_point;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.CollectionPointRepository;
import com.garlaro.empikfoto.ui.base.BaseGoogleApiPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SummaryHistoryPointPresenter_MembersInjector
    implements MembersInjector<SummaryHistoryPointPresenter> {
  private final Provider<Context> mContextProvider;

  private final Provider<CollectionPointRepository> mCollectionPointRepositoryProvider;

  public SummaryHistoryPointPresenter_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mCollectionPointRepositoryProvider = mCollectionPointRepositoryProvider;
  }

  @Override
  public void injectMembers(SummaryHistoryPointPresenter instance) {
    // The inherited field is set through the base class's injector, since that class declares it.
    BaseGoogleApiPresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    injectMCollectionPointRepository(instance, mCollectionPointRepositoryProvider.get());
  }

  public static MembersInjector<SummaryHistoryPointPresenter> create(
      Provider<Context> mContextProvider,
      Provider<CollectionPointRepository> mCollectionPointRepositoryProvider) {
    return new SummaryHistoryPointPresenter_MembersInjector(
        mContextProvider, mCollectionPointRepositoryProvider);
  }

  public static void injectMCollectionPointRepository(
      SummaryHistoryPointPresenter instance,
      CollectionPointRepository mCollectionPointRepository) {
    // This writes the package-private field directly, which works only because the injector shares
    // the presenter's package.
    instance.mCollectionPointRepository = mCollectionPointRepository;
  }
}
