/*
 * Binds the activity given to the constructor at ActivityScope, both as AppCompatActivity and as
 * BaseActivity.
 */
package com.garlaro.empikfoto.config;

import androidx.appcompat.app.AppCompatActivity;

import com.garlaro.empikfoto.config.di.ActivityScope;
import com.garlaro.empikfoto.ui.base.BaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @ActivityScope
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @ActivityScope
    @Provides
    BaseActivity provideFragmentHostingActivity() {
        // The cast runs when this binding is requested, so an activity that is not a BaseActivity
        // throws ClassCastException then, not at construction.
        return ((BaseActivity) mActivity);
    }
}
