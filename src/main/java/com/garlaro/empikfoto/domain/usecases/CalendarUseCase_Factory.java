/*
 * Dagger factory that creates CalendarUseCase instances from a CalendarRepository provider.
 */
package com.garlaro.empikfoto.domain.usecases;

import com.garlaro.empikfoto.domain.repository.CalendarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarUseCase_Factory implements Factory<CalendarUseCase> {
  private final Provider<CalendarRepository> calendarRepositoryProvider;

  public CalendarUseCase_Factory(Provider<CalendarRepository> calendarRepositoryProvider) {
    this.calendarRepositoryProvider = calendarRepositoryProvider;
  }

  @Override
  public CalendarUseCase get() {
    // The repository is fetched from the provider on every call; whether it is shared depends on
    // that provider.
    return new CalendarUseCase(calendarRepositoryProvider.get());
  }

  public static CalendarUseCase_Factory create(
      Provider<CalendarRepository> calendarRepositoryProvider) {
    return new CalendarUseCase_Factory(calendarRepositoryProvider);
  }

  /**
   * Constructs the use case directly from a repository the caller supplies.
   */
  public static CalendarUseCase newInstance(CalendarRepository calendarRepository) {
    return new CalendarUseCase(calendarRepository);
  }
}
