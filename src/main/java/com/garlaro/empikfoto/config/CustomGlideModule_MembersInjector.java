/*
 * Fills the mContext field of CustomGlideModule. injectMembers reads a Context from the provider
 * and passes it to the static injectMContext. That method assigns the field directly, so the field
 * must be non-private and visible in this package.
 */
package com.garlaro.empikfoto.config;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomGlideModule_MembersInjector implements MembersInjector<CustomGlideModule> {
  private final Provider<Context> mContextProvider;

  public CustomGlideModule_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CustomGlideModule> create(Provider<Context> mContextProvider) {
    return new CustomGlideModule_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(CustomGlideModule instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(CustomGlideModule instance, Context mContext) {
    instance.mContext = mContext;
  }
}
