package com.garlaro.empikfoto.infrastructure;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStorage_Factory implements Factory<SettingsStorage> {
  private final Provider<Context> contextProvider;

  public SettingsStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStorage get() {
    return new SettingsStorage(contextProvider.get());
  }

  public static SettingsStorage_Factory create(Provider<Context> contextProvider) {
    return new SettingsStorage_Factory(contextProvider);
  }

  public static SettingsStorage newInstance(Context context) {
    return new SettingsStorage(context);
  }
}
