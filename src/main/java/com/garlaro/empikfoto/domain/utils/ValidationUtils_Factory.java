/*
 * Dagger factory for ValidationUtils. get() builds a new validator from the UserSettings the
 * provider gives at call time, create() wraps a provider in a new factory, and newInstance() takes
 * the settings directly.
 */
package com.garlaro.empikfoto.domain.utils;

import com.garlaro.empikfoto.domain.repository.UserSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidationUtils_Factory implements Factory<ValidationUtils> {
  private final Provider<UserSettings> userSettingsProvider;

  public ValidationUtils_Factory(Provider<UserSettings> userSettingsProvider) {
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public ValidationUtils get() {
    return new ValidationUtils(userSettingsProvider.get());
  }

  public static ValidationUtils_Factory create(Provider<UserSettings> userSettingsProvider) {
    return new ValidationUtils_Factory(userSettingsProvider);
  }

  public static ValidationUtils newInstance(UserSettings userSettings) {
    return new ValidationUtils(userSettings);
  }
}
