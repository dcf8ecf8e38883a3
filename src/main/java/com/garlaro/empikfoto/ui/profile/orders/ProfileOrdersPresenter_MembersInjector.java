/*
 * Fills the presenter's OrdersRepository and Context fields from Dagger providers. injectMembers
 * takes one value from each provider per call, repository first and then context. The static
 * inject methods let either field be set on its own.
 */
package com.garlaro.empikfoto.ui.profile.orders;

import android.content.Context;

import com.garlaro.empikfoto.domain.repository.OrdersRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileOrdersPresenter_MembersInjector implements MembersInjector<ProfileOrdersPresenter> {
  private final Provider<OrdersRepository> mOrdersRepositoryProvider;

  private final Provider<Context> mContextProvider;

  public ProfileOrdersPresenter_MembersInjector(Provider<OrdersRepository> mOrdersRepositoryProvider,
      Provider<Context> mContextProvider) {
    this.mOrdersRepositoryProvider = mOrdersRepositoryProvider;
    this.mContextProvider = mContextProvider;
  }

  /**
   * A factory equivalent to the constructor, holding both providers until injection.
   */
  public static MembersInjector<ProfileOrdersPresenter> create(
      Provider<OrdersRepository> mOrdersRepositoryProvider, Provider<Context> mContextProvider) {
    return new ProfileOrdersPresenter_MembersInjector(mOrdersRepositoryProvider, mContextProvider);
  }

  @Override
  public void injectMembers(ProfileOrdersPresenter instance) {
    injectMOrdersRepository(instance, mOrdersRepositoryProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMOrdersRepository(ProfileOrdersPresenter instance,
      OrdersRepository mOrdersRepository) {
    instance.mOrdersRepository = mOrdersRepository;
  }

  /**
   * Writes the package-visible field directly, with no null check.
   */
  public static void injectMContext(ProfileOrdersPresenter instance, Context mContext) {
    instance.mContext = mContext;
  }
}
