/*
 * Sets the fragment's mNavigator from a Navigator provider. injectMembers fetches a Navigator on
 * each call and passes it to the static injectMNavigator, which only assigns the field.
 */
package com.garlaro.empikfoto.ui.calendar.confirm;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarConfirmFragment_MembersInjector implements MembersInjector<CalendarConfirmFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public CalendarConfirmFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CalendarConfirmFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new CalendarConfirmFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(CalendarConfirmFragment instance) {
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(CalendarConfirmFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
