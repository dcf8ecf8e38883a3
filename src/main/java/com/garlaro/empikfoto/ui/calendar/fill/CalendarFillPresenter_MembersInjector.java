/*
 * Fills the presenter's calendar use case and user storage fields from Dagger providers.
 * injectMembers calls get() on both providers and assigns the results. This must happen before the
 * restartable factory runs, since that factory calls the use case. The static setters each assign
 * one field without a provider.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import com.garlaro.empikfoto.domain.repository.UserStorage;
import com.garlaro.empikfoto.domain.usecases.CalendarUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFillPresenter_MembersInjector implements MembersInjector<CalendarFillPresenter> {
  private final Provider<CalendarUseCase> mCalendarUseCaseProvider;

  private final Provider<UserStorage> mUserStorageProvider;

  public CalendarFillPresenter_MembersInjector(
      Provider<CalendarUseCase> mCalendarUseCaseProvider, Provider<UserStorage> mUserStorageProvider) {
    this.mCalendarUseCaseProvider = mCalendarUseCaseProvider;
    this.mUserStorageProvider = mUserStorageProvider;
  }

  public static MembersInjector<CalendarFillPresenter> create(
      Provider<CalendarUseCase> mCalendarUseCaseProvider, Provider<UserStorage> mUserStorageProvider) {
    return new CalendarFillPresenter_MembersInjector(mCalendarUseCaseProvider, mUserStorageProvider);
  }

  /**
   * Calling it again replaces both fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(CalendarFillPresenter instance) {
    instance.mCalendarUseCase = mCalendarUseCaseProvider.get();
    instance.mUserStorage = mUserStorageProvider.get();
  }

  public static void injectMCalendarUseCase(
      CalendarFillPresenter instance, CalendarUseCase mCalendarUseCase) {
    instance.mCalendarUseCase = mCalendarUseCase;
  }

  public static void injectMUserStorage(
      CalendarFillPresenter instance, UserStorage mUserStorage) {
    instance.mUserStorage = mUserStorage;
  }
}
