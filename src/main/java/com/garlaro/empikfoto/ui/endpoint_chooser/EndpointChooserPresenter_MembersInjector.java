/*
 * Fills an EndpointChooserPresenter's two injected fields, the settings storage and the endpoint
 * repository, from providers. injectMembers asks each provider once per call and writes the values
 * straight into the package-visible fields. The presenter's onCreate callbacks read both fields,
 * so injection must happen before a request result arrives.
 */
package com.garlaro.empikfoto.ui.endpoint_chooser;

import com.garlaro.empikfoto.domain.repository.AppEndpointRepository;
import com.garlaro.empikfoto.infrastructure.SettingsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndpointChooserPresenter_MembersInjector
    implements MembersInjector<EndpointChooserPresenter> {
  private final Provider<SettingsStorage> mSettingsStorageProvider;
  private final Provider<AppEndpointRepository> mAppEndpointRepositoryProvider;

  public EndpointChooserPresenter_MembersInjector(
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<AppEndpointRepository> mAppEndpointRepositoryProvider) {
    this.mSettingsStorageProvider = mSettingsStorageProvider;
    this.mAppEndpointRepositoryProvider = mAppEndpointRepositoryProvider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<EndpointChooserPresenter> create(
      Provider<SettingsStorage> mSettingsStorageProvider,
      Provider<AppEndpointRepository> mAppEndpointRepositoryProvider) {
    return new EndpointChooserPresenter_MembersInjector(
        mSettingsStorageProvider, mAppEndpointRepositoryProvider);
  }

  @Override
  public void injectMembers(EndpointChooserPresenter instance) {
    // The settings storage is set before the repository. Neither field is read during injection,
    // so this order carries no dependency.
    injectMSettingsStorage(instance, mSettingsStorageProvider.get());
    injectMAppEndpointRepository(instance, mAppEndpointRepositoryProvider.get());
  }

  /**
   * Direct field write with no null check, usable on its own when only this field needs replacing.
   */
  public static void injectMSettingsStorage(
      EndpointChooserPresenter instance, SettingsStorage mSettingsStorage) {
    instance.mSettingsStorage = mSettingsStorage;
  }

  /**
   * Sets the repository that the restartable in onCreate calls on every start.
   */
  public static void injectMAppEndpointRepository(
      EndpointChooserPresenter instance, AppEndpointRepository mAppEndpointRepository) {
    instance.mAppEndpointRepository = mAppEndpointRepository;
  }
}
