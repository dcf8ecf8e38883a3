/*
 * Sets StaticPagePresenter's mProfileStaticPage from a provider; injectMembers fetches one
 * instance per call and passes it to the static setter, which can also be called directly.
 */
package com.garlaro.empikfoto.ui.profile.static_page;

import com.garlaro.empikfoto.domain.repository.ProfileStaticPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticPagePresenter_MembersInjector implements MembersInjector<StaticPagePresenter> {
  private final Provider<ProfileStaticPage> mProfileStaticPageProvider;

  public StaticPagePresenter_MembersInjector(Provider<ProfileStaticPage> mProfileStaticPageProvider) {
    this.mProfileStaticPageProvider = mProfileStaticPageProvider;
  }

  public static MembersInjector<StaticPagePresenter> create(Provider<ProfileStaticPage> mProfileStaticPageProvider) {
    return new StaticPagePresenter_MembersInjector(mProfileStaticPageProvider);
  }

  @Override
  public void injectMembers(StaticPagePresenter instance) {
    // This must happen before startStaticPage, because the factory calls the repository with no
    // null check.
    injectMProfileStaticPage(instance, mProfileStaticPageProvider.get());
  }

  public static void injectMProfileStaticPage(StaticPagePresenter instance, ProfileStaticPage mProfileStaticPage) {
    instance.mProfileStaticPage = mProfileStaticPage;
  }
}
