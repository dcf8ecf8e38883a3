/*
 * Supplies the fragment's Navigator. injectMembers asks the provider for a Navigator on each call
 * and stores it in mNavigator through injectMNavigator, which can also be called directly with an
 * existing instance.
 */
package com.garlaro.empikfoto.ui.calendar.edit;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarEditFragment_MembersInjector implements MembersInjector<CalendarEditFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public CalendarEditFragment_MembersInjector(
      Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<CalendarEditFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new CalendarEditFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(CalendarEditFragment instance) {
    // Because the provider is asked again on every injection, the provider alone decides whether
    // instances are shared.
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  public static void injectMNavigator(
      CalendarEditFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
