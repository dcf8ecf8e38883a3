/*
 * Injects the Context field of BaseGoogleApiPresenter. injectMembers takes a value from the
 * provider on every call and hands it to the static injectMContext, which writes the field
 * directly.
 */
package com.garlaro.empikfoto.ui.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseGoogleApiPresenter_MembersInjector<ViewType>
    implements MembersInjector<BaseGoogleApiPresenter<ViewType>> {
  private final Provider<Context> mContextProvider;

  public BaseGoogleApiPresenter_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static <ViewType> MembersInjector<BaseGoogleApiPresenter<ViewType>> create(
      Provider<Context> mContextProvider) {
    return new BaseGoogleApiPresenter_MembersInjector<ViewType>(mContextProvider);
  }

  @Override
  public void injectMembers(BaseGoogleApiPresenter<ViewType> instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static <ViewType> void injectMContext(
      BaseGoogleApiPresenter<ViewType> instance, Context mContext) {
    // The field is package-private, which is why this class lives in the same package.
    instance.mContext = mContext;
  }
}
