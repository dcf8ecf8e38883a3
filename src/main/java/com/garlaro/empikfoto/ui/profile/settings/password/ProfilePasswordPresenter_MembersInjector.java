/*
 * Sets ProfilePasswordPresenter's mChangePasswordUseCase from a provider; injectMembers fetches
 * one use case per call and passes it to the static setter, which can also be called directly.
 */
package com.garlaro.empikfoto.ui.profile.settings.password;

import com.garlaro.empikfoto.domain.usecases.ChangePasswordUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePasswordPresenter_MembersInjector implements MembersInjector<ProfilePasswordPresenter> {
  private final Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider;

  public ProfilePasswordPresenter_MembersInjector(Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider) {
    this.mChangePasswordUseCaseProvider = mChangePasswordUseCaseProvider;
  }

  public static MembersInjector<ProfilePasswordPresenter> create(Provider<ChangePasswordUseCase> mChangePasswordUseCaseProvider) {
    return new ProfilePasswordPresenter_MembersInjector(mChangePasswordUseCaseProvider);
  }

  @Override
  public void injectMembers(ProfilePasswordPresenter instance) {
    // This must happen before changePassword starts the restartable, because its factory calls the
    // use case with no null check.
    injectMChangePasswordUseCase(instance, mChangePasswordUseCaseProvider.get());
  }

  public static void injectMChangePasswordUseCase(ProfilePasswordPresenter instance, ChangePasswordUseCase mChangePasswordUseCase) {
    instance.mChangePasswordUseCase = mChangePasswordUseCase;
  }
}
