/*
 * Supplies BookFillFragment's Navigator by asking the provider on every injectMembers call and
 * writing the protected field, which is reachable because both classes share a package.
 */
package com.garlaro.empikfoto.ui.book.fill;

import com.garlaro.empikfoto.ui.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector for the fragment's Navigator; it is invoked through
 * getFragmentComponent().inject in onCreate.
 */
public final class BookFillFragment_MembersInjector implements MembersInjector<BookFillFragment> {
  private final Provider<Navigator> mNavigatorProvider;

  public BookFillFragment_MembersInjector(Provider<Navigator> mNavigatorProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BookFillFragment> create(
      Provider<Navigator> mNavigatorProvider) {
    return new BookFillFragment_MembersInjector(mNavigatorProvider);
  }

  @Override
  public void injectMembers(BookFillFragment instance) {
    // A new value is requested on each call, so injecting twice replaces the first one.
    instance.mNavigator = mNavigatorProvider.get();
  }

  public static void injectMNavigator(
      BookFillFragment instance, Navigator mNavigator) {
    // Sets the field from the given Navigator without using the provider.
    instance.mNavigator = mNavigator;
  }
}
