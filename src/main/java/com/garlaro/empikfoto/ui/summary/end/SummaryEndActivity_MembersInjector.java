/*
 * Dagger members injector for the confirmation activity. injectMembers first sets the base
 * activity's user settings through BaseActivity_MembersInjector and then the Navigator that
 * onExitButtonClick and onBackPressed rely on, taking each value from a get() on its Provider.
 */
package com.garlaro.empikfoto.ui.summary.end;

import com.garlaro.empikfoto.domain.repository.UserSettings;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryEndActivity_MembersInjector implements MembersInjector<SummaryEndActivity> {
    private final Provider<UserSettings> mUserSettingsProvider;

    private final Provider<Navigator> mNavigatorProvider;

    public SummaryEndActivity_MembersInjector(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
        this.mUserSettingsProvider = mUserSettingsProvider;
        this.mNavigatorProvider = mNavigatorProvider;
    }

    public static MembersInjector<SummaryEndActivity> create(Provider<UserSettings> mUserSettingsProvider, Provider<Navigator> mNavigatorProvider) {
        return new SummaryEndActivity_MembersInjector(mUserSettingsProvider, mNavigatorProvider);
    }

    @Override
    public void injectMembers(SummaryEndActivity instance) {
        BaseActivity_MembersInjector.injectMUserSettings(instance, mUserSettingsProvider.get());
        injectMNavigator(instance, mNavigatorProvider.get());
    }

    /**
     * Assigns the package-private mNavigator field directly.
     */
    public static void injectMNavigator(SummaryEndActivity instance, Navigator navigator) {
        instance.mNavigator = navigator;
    }
}
