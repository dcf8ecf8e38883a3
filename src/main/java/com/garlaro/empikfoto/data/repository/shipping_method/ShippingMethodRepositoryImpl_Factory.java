/*
 * Dagger factory for ShippingMethodRepositoryImpl holding one provider per constructor argument;
 * get() resolves them on each call, create() wraps providers, and newInstance() takes values
 * already resolved.
 */
package com.garlaro.empikfoto.data.repository.shipping_method;

import com.garlaro.empikfoto.data.EmpikMainAPIService;
import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodRepositoryImpl_Factory implements Factory<ShippingMethodRepositoryImpl> {
  private final Provider<EmpikMainAPIService> empikMainAPIServiceProvider;

  private final Provider<UserSettings> userSettingsProvider;

  /**
   * The only String dependency, so no two Provider<String> arguments can be mixed up here; it is
   * still passed last to match the constructor's parameter order.
   */
  private final Provider<String> apiVersionProvider;

  public ShippingMethodRepositoryImpl_Factory(
      Provider<EmpikMainAPIService> empikMainAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<String> apiVersionProvider) {
    this.empikMainAPIServiceProvider = empikMainAPIServiceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.apiVersionProvider = apiVersionProvider;
  }

  @Override
  public ShippingMethodRepositoryImpl get() {
    // Each call resolves all three providers again and constructs a fresh repository, so repeated
    // calls return distinct repository objects.
    return new ShippingMethodRepositoryImpl(
        empikMainAPIServiceProvider.get(),
        userSettingsProvider.get(),
        apiVersionProvider.get());
  }

  public static ShippingMethodRepositoryImpl_Factory create(
      Provider<EmpikMainAPIService> empikMainAPIServiceProvider,
      Provider<UserSettings> userSettingsProvider,
      Provider<String> apiVersionProvider) {
    return new ShippingMethodRepositoryImpl_Factory(
      empikMainAPIServiceProvider,
      userSettingsProvider,
      apiVersionProvider);
  }

  public static ShippingMethodRepositoryImpl newInstance(
      EmpikMainAPIService empikMainAPIService,
      UserSettings userSettings,
      String apiVersion) {
    return new ShippingMethodRepositoryImpl(
      empikMainAPIService,
      userSettings,
      apiVersion);
  }
}
