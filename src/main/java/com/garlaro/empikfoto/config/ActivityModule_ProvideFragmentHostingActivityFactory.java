/*
 * Turns ActivityModule.provideFragmentHostingActivity into a Dagger Factory. get() forwards to the
 * static helper, which calls the module with no other inputs and rejects a null result. Nothing is
 * cached in this class.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentHostingActivityFactory
    implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentHostingActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideFragmentHostingActivity(module);
  }

  public static ActivityModule_ProvideFragmentHostingActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFragmentHostingActivityFactory(module);
  }

  public static BaseActivity provideFragmentHostingActivity(ActivityModule instance) {
    // If the module holds a null activity, the cast yields null and this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideFragmentHostingActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
