/*
 * Assigns the fragment's navigator field. injectMembers takes the value from the stored Dagger
 * provider, while the static setter takes a ready instance.
 */
package com.garlaro.empikfoto.ui.calendar.fill;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFillFragment_MembersInjector implements MembersInjector<CalendarFillFragment> {
  /**
   * Kept for the injector's lifetime. get() is called once per injectMembers call.
   */
  private final Provider<Navigator> mNavigatorProvider;

  public CalendarFillFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CalendarFillFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new CalendarFillFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(CalendarFillFragment instance) {
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMNavigator(
      CalendarFillFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
