/*
 * Supplies a BaseActivity to Dagger by asking FragmentModule's provideFragmentHostingActivity() on
 * every get(); the factory stores only the module, never the result.
 */
package com.garlaro.empikfoto.config;

import com.garlaro.empikfoto.ui.base.BaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideFragmentHostingActivityFactory implements Factory<BaseActivity> {
  private final FragmentModule module;

  public FragmentModule_ProvideFragmentHostingActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    return provideFragmentHostingActivity(module);
  }

  public static FragmentModule_ProvideFragmentHostingActivityFactory create(FragmentModule module) {
    return new FragmentModule_ProvideFragmentHostingActivityFactory(module);
  }

  /**
   * A null from the module fails here with NullPointerException, so the module must have an
   * activity ready whenever this binding is requested.
   */
  public static BaseActivity provideFragmentHostingActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideFragmentHostingActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
